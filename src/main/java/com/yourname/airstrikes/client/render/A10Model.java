/*
 * Points the A10 at the jet's geometry, texture and animation files, so the A10 and the jet look
 * alike on screen. A10Entity loops the animation named animation.model.fly from that file, whereas
 * JetEntity loops one named fly.
 */
package com.yourname.airstrikes.client.render;

import com.yourname.airstrikes.entity.A10Entity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class A10Model extends GeoModel<A10Entity> {
    @Override
    public ResourceLocation getModelResource(A10Entity animatable) {
        return new ResourceLocation("airstrikes", "geo/jet.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(A10Entity animatable) {
        return new ResourceLocation("airstrikes", "textures/entity/jet.png");
    }

    @Override
    public ResourceLocation getAnimationResource(A10Entity animatable) {
        return new ResourceLocation("airstrikes", "animations/jet.animation.json");
    }
}
