/*
 * Gives PayloadEntity a renderer whose draw override does nothing, so payloads show no model and
 * only the texture lookup returns a value.
 */
package com.yourname.airstrikes.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.yourname.airstrikes.entity.PayloadEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Payload renderer, registered by ClientInit.
 */
public class PayloadRenderer extends EntityRenderer<PayloadEntity> {
    public PayloadRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public void m_7392_(PayloadEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // payloads are not drawn
    }

    @Override
    public ResourceLocation m_5478_(PayloadEntity entity) {
        // Returns the same vanilla white texture for every payload and builds a new
        // ResourceLocation on each call; nothing in this class draws with it.
        return new ResourceLocation("minecraft", "textures/misc/white.png");
    }
}
