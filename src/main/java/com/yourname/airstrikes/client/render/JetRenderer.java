/*
 * Renders JetEntity with GeckoLib using a JetModel created in the constructor, then sets the
 * inherited f_114477_ to 0.8f, the same pattern A10Renderer and BomberRenderer follow.
 */
package com.yourname.airstrikes.client.render;

import com.yourname.airstrikes.client.model.JetModel;
import com.yourname.airstrikes.entity.JetEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JetRenderer extends GeoEntityRenderer<JetEntity> {
    public JetRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new JetModel());
        this.f_114477_ = 0.8f;
    }
}
