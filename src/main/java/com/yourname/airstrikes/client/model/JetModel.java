/*
 * Maps JetEntity to its GeckoLib geometry, texture and animation files under the airstrikes
 * namespace. The entity argument is ignored, so all jets share these assets, and A10Model points
 * at the same three paths.
 */
package com.yourname.airstrikes.client.model;

import com.yourname.airstrikes.entity.JetEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JetModel extends GeoModel<JetEntity> {
    @Override
    public ResourceLocation getModelResource(JetEntity animatable) {
        return new ResourceLocation("airstrikes", "geo/jet.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(JetEntity animatable) {
        return new ResourceLocation("airstrikes", "textures/entity/jet.png");
    }

    @Override
    public ResourceLocation getAnimationResource(JetEntity animatable) {
        return new ResourceLocation("airstrikes", "animations/jet.animation.json");
    }
}
