/*
 * Registers five sound events in the airstrikes namespace, three flyby sounds and two explosion
 * sounds, each created lazily by its supplier.
 */
package com.yourname.airstrikes.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> REGISTER = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "airstrikes");

    /**
     * Each registry name matches the path of the ResourceLocation it wraps, so a renamed entry
     * must change both strings together.
     */
    public static final RegistryObject<SoundEvent> A10_FLYBY =
            REGISTER.register("a10_flyby", () -> SoundEvent.m_262824_(new ResourceLocation("airstrikes", "a10_flyby")));
    public static final RegistryObject<SoundEvent> JET_FLYBY =
            REGISTER.register("jet_flyby", () -> SoundEvent.m_262824_(new ResourceLocation("airstrikes", "jet_flyby")));
    public static final RegistryObject<SoundEvent> BOMBER_FLYBY =
            REGISTER.register("bomber_flyby", () -> SoundEvent.m_262824_(new ResourceLocation("airstrikes", "bomber_flyby")));

    /**
     * PayloadEntity plays this for regular and strafe strikes and NUKE_EXPLOSION for nuclear ones,
     * always through SoundSource.MASTER.
     */
    public static final RegistryObject<SoundEvent> REGULAR_EXPLOSION =
            REGISTER.register("regular_explosion", () -> SoundEvent.m_262824_(new ResourceLocation("airstrikes", "regular_explosion")));
    public static final RegistryObject<SoundEvent> NUKE_EXPLOSION =
            REGISTER.register("nuke_explosion", () -> SoundEvent.m_262824_(new ResourceLocation("airstrikes", "nuke_explosion")));
}
