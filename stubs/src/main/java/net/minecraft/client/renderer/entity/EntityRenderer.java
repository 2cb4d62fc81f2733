// Stand-in for Minecraft's EntityRenderer: keeps the shadow size; nothing is drawn.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    /** Shadow radius; public here so that the host can read it. */
    public float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) { }
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) { }
    public abstract ResourceLocation m_5478_(T entity);
}
