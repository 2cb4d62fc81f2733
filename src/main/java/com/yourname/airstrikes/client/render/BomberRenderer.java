/*
 * Renders BomberEntity with GeckoLib from a BomberModel built per renderer instance, and sets the
 * inherited f_114477_ to 1.0f, the largest value among the three plane renderers.
 */
package com.yourname.airstrikes.client.render;

import com.yourname.airstrikes.client.model.BomberModel;
import com.yourname.airstrikes.entity.BomberEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BomberRenderer extends GeoEntityRenderer<BomberEntity> {
    public BomberRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new BomberModel());
        this.f_114477_ = 1.0f;
    }
}
