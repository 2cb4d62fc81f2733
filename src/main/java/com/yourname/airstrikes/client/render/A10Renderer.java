/*
 * Draws A10Entity through GeckoLib with a new A10Model and sets the inherited f_114477_ to 0.7f,
 * the lowest of the three plane renderers.
 */
package com.yourname.airstrikes.client.render;

import com.yourname.airstrikes.entity.A10Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class A10Renderer extends GeoEntityRenderer<A10Entity> {
    public A10Renderer(EntityRendererProvider.Context ctx) {
        super(ctx, new A10Model());
        this.f_114477_ = 0.7f;
    }
}
