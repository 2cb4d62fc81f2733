/*
 * Tells GeckoLib where the bomber's geometry, texture and animation files live in the airstrikes
 * namespace. None of the three getters looks at the entity passed in, so every BomberEntity shares
 * the same assets, and BomberRenderer builds one of these per renderer.
 */
package com.yourname.airstrikes.client.model;

import com.yourname.airstrikes.entity.BomberEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BomberModel extends GeoModel<BomberEntity> {
    @Override
    public ResourceLocation getModelResource(BomberEntity animatable) {
        return new ResourceLocation("airstrikes", "geo/bomber.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BomberEntity animatable) {
        return new ResourceLocation("airstrikes", "textures/entity/bomber.png");
    }

    @Override
    public ResourceLocation getAnimationResource(BomberEntity animatable) {
        return new ResourceLocation("airstrikes", "animations/bomber.animation.json");
    }
}
