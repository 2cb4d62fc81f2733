/*
 * Registers six items in the airstrikes namespace, a flare and a laser designator for each
 * AirstrikeType, and on the mod event bus adds all six to one creative tab. Each supplier binds
 * its item to a fixed type, which LaserDesignatorItem passes to AirstrikeManager.requestStrike.
 */
package com.yourname.airstrikes.registry;

import com.yourname.airstrikes.item.FlareItem;
import com.yourname.airstrikes.item.LaserDesignatorItem;
import com.yourname.airstrikes.strike.AirstrikeType;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "airstrikes", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModItems {
    public static final DeferredRegister<Item> REGISTER = DeferredRegister.create(ForgeRegistries.ITEMS, "airstrikes");

    /**
     * Regular and strafe flares are given 16 in m_41487_, while the nuclear flare and every
     * designator get 1.
     */
    public static final RegistryObject<Item> REGULAR_FLARE = REGISTER.register("regular_flare", () ->
            new FlareItem(new Item.Properties().m_41487_(16), AirstrikeType.REGULAR));

    public static final RegistryObject<Item> NUCLEAR_FLARE = REGISTER.register("nuclear_flare", () ->
            new FlareItem(new Item.Properties().m_41487_(1), AirstrikeType.NUCLEAR));

    /**
     * The regular designator gets 512 in m_41503_, twice the 256 given to the strafe and nuclear
     * designators.
     */
    public static final RegistryObject<Item> REGULAR_DESIGNATOR = REGISTER.register("regular_designator", () ->
            new LaserDesignatorItem(new Item.Properties().m_41487_(1).m_41503_(512), AirstrikeType.REGULAR));

    public static final RegistryObject<Item> STRAFE_FLARE = REGISTER.register("strafe_flare", () ->
            new FlareItem(new Item.Properties().m_41487_(16), AirstrikeType.STRAFE));

    public static final RegistryObject<Item> STRAFE_DESIGNATOR = REGISTER.register("strafe_designator", () ->
            new LaserDesignatorItem(new Item.Properties().m_41487_(1).m_41503_(256), AirstrikeType.STRAFE));

    public static final RegistryObject<Item> NUCLEAR_DESIGNATOR = REGISTER.register("nuclear_designator", () ->
            new LaserDesignatorItem(new Item.Properties().m_41487_(1).m_41503_(256), AirstrikeType.NUCLEAR));

    @SubscribeEvent
    public static void addToCreativeTabs(BuildCreativeModeTabContentsEvent e) {
        // The event fires once per tab, so the identity check limits additions to the f_256869_
        // tab; designators are added first, then flares, in the order below.
        if (e.getTabKey() == CreativeModeTabs.f_256869_) {
            e.m_246326_(REGULAR_DESIGNATOR.get());
            e.m_246326_(NUCLEAR_DESIGNATOR.get());
            e.m_246326_(STRAFE_DESIGNATOR.get());
            e.m_246326_(REGULAR_FLARE.get());
            e.m_246326_(NUCLEAR_FLARE.get());
            e.m_246326_(STRAFE_FLARE.get());
        }
    }
}
