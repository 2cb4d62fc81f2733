package com.yourname.airstrikes;

import com.yourname.airstrikes.registry.ModEntities;
import com.yourname.airstrikes.registry.ModItems;
import com.yourname.airstrikes.registry.ModSounds;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The class the game starts: attaches the mod's registers to the mod bus, so that its entity
 * types, items and sounds exist.
 */
@Mod("airstrikes")
public class AirstrikesMod {
    public AirstrikesMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEntities.REGISTER.register(bus);
        ModItems.REGISTER.register(bus);
        ModSounds.REGISTER.register(bus);
    }
}
