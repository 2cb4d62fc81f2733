/*
 * Connects each of the five airstrike entity types to its client renderer. Forge calls
 * registerRenderers on the mod event bus, on the client dist only, during
 * EntityRenderersEvent.RegisterRenderers. The three planes get GeckoLib renderers, payloads get
 * the empty PayloadRenderer, and flares reuse vanilla ThrownItemRenderer.
 */
package com.yourname.airstrikes.client;

import com.yourname.airstrikes.client.render.A10Renderer;
import com.yourname.airstrikes.client.render.BomberRenderer;
import com.yourname.airstrikes.client.render.JetRenderer;
import com.yourname.airstrikes.registry.ModEntities;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "airstrikes", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientInit {
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.JET.get(), JetRenderer::new);
        event.registerEntityRenderer(ModEntities.BOMBER.get(), BomberRenderer::new);
        event.registerEntityRenderer(ModEntities.A10.get(), A10Renderer::new);
        event.registerEntityRenderer(ModEntities.PAYLOAD.get(), PayloadRenderer::new);
        // Flares have no renderer class of their own; they are drawn by the vanilla thrown-item
        // renderer.
        event.registerEntityRenderer(ModEntities.FLARE.get(), ThrownItemRenderer::new);
    }
}
