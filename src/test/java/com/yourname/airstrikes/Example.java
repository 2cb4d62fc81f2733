/*
 * Drives the mod outside the game: load attaches the registers and listeners to the shared MOD_BUS
 * once, and every other method here needs it to have run first. player places and aims a player,
 * and use picks between the in-air and the on-block use from a 4.5-block ray. run ticks the world
 * and prints each new entity, removal, message, sound and explosion. main chains these for one
 * item used twice, and the tests call the same methods with a silenced stream.
 */
package com.yourname.airstrikes;

import com.yourname.airstrikes.client.ClientInit;
import com.yourname.airstrikes.item.FlareItem;
import com.yourname.airstrikes.registry.ModItems;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Does the game's part for the mod on the stand-in: loads it, fires registration, the creative-tab
 * and renderer events, then builds a flat world (floor top at y 63) with a player at (0, 64, 0) who
 * uses one item on a block, and ticks it. Arguments: an item name of the mod and the block's x y z.
 */
public class Example {
    public static final IEventBus MOD_BUS = new IEventBus();
    /**
     * Makes load do nothing after its first call, so the registers are attached to MOD_BUS only
     * once per JVM.
     */
    private static boolean loaded;

    public static void main(String[] args) {
        load();
        System.out.printf("registered under airstrikes: %d entity types, %d items, %d sounds%n",
                count(ForgeRegistries.ENTITY_TYPES), count(ForgeRegistries.ITEMS), count(ForgeRegistries.SOUND_EVENTS));
        BuildCreativeModeTabContentsEvent tab = MOD_BUS.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256869_));
        System.out.println("creative tab: " + tab.accepted.stream().map(ForgeRegistries.ITEMS::getKey).toList());
        MOD_BUS.post(new EntityRenderersEvent.RegisterRenderers()).providers.forEach((type, provider) -> System.out.println(
                "renderer of " + type + ": " + provider.m_174009_(new EntityRendererProvider.Context()).getClass().getSimpleName()));

        // args[0] is an item path in the airstrikes namespace; fewer than four arguments or a
        // coordinate that is not a number throws before any item is used.
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("airstrikes", args[0]));
        if (item == null) throw new IllegalArgumentException("not an item of the mod: " + args[0]);
        BlockPos block = new BlockPos(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]));
        ServerLevel level = new ServerLevel(63);
        // Makes sure the named block is there to aim at; a block that is already solid is left as
        // it is.
        if (!level.isSolid(block)) level.setSolid(block);
        ServerPlayer player = player(level, item, block);
        System.out.println("player uses " + args[0] + " on " + block);
        use(player);
        run(level, player, System.out);
        // Clears every log, since the next run starts its printed counts at 0 and would otherwise
        // print the first run's entries again.
        player.shown.clear();
        player.heard.clear();
        level.sounds.clear();
        level.explosions.clear();
        // If the item is still cooling down, the second use does nothing.
        System.out.println("player uses " + args[0] + " once more" + (player.m_36335_().m_41519_(item) ? " while it cools down" : ""));
        use(player);
        run(level, player, System.out);
    }

    /** Constructs the mod on the mod bus and fires its events' registration, once per run. */
    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        // Set first, because the AirstrikesMod constructor reads the mod bus from this context.
        FMLJavaModLoadingContext.set(MOD_BUS);
        new AirstrikesMod();
        // Posted after the constructor has attached the registers, so they fill the registries
        // now.
        MOD_BUS.post(new RegisterEvent());
        // The ModItems and ClientInit listeners join the bus after registration, ahead of the tab
        // and renderer events that main and the tests post.
        MOD_BUS.register(ModItems.class);
        MOD_BUS.register(ClientInit.class);
    }

    public static long count(ForgeRegistry<?> registry) {
        // Counts only keys whose namespace is airstrikes.
        return registry.getKeys().stream().filter(key -> key.m_135827_().equals("airstrikes")).count();
    }

    /** A server player standing at (0, 64, 0) with 16 of the item in hand, facing the block's top. */
    public static ServerPlayer player(ServerLevel level, Item item, BlockPos block) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(0, 64, 0);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, 16));
        level.m_7967_(player);
        Vec3 eye = player.m_20299_(1.0f);
        // Aims just under the top of the block (y + 0.999), at its center in x and z.
        double dx = block.m_123341_() + 0.5 - eye.f_82479_, dy = block.m_123342_() + 0.999 - eye.f_82480_, dz = block.m_123343_() + 0.5 - eye.f_82481_;
        player.m_146922_((float) Math.toDegrees(Math.atan2(-dx, dz)));
        // Yaw is atan2(-dx, dz) in degrees, so facing +z gives 0; pitch is positive when looking
        // down. For block (2, 63, 0): dx 2.5, dz 0.5, yaw about -78.7.
        player.m_146926_((float) Math.toDegrees(-Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
        return player;
    }

    /** Uses the held item unless it cools down: on a block within 4.5 blocks, else in the air; a flare is thrown. */
    public static void use(ServerPlayer player) {
        Item item = player.m_21120_(InteractionHand.MAIN_HAND).m_41720_();
        // An item that is cooling down is not used at all.
        if (player.m_36335_().m_41519_(item)) return;
        Vec3 eye = player.m_20299_(1.0f);
        // Casts a 4.5-block ray along the look direction against block outlines and ignores
        // fluids.
        BlockHitResult hit = player.m_9236_().m_45547_(new ClipContext(eye, eye.m_82549_(player.m_20154_().m_82490_(4.5)),
                ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        // A flare is always thrown; any other item is used on the hit block, or in the air when
        // the ray hits nothing.
        if (item instanceof FlareItem || hit.m_6662_() == HitResult.Type.MISS) {
            item.m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        } else {
            item.m_6225_(new UseOnContext(player.m_9236_(), player, hit));
        }
    }

    /** Ticks until no entity of the mod is left, 1,200 ticks at most, printing what happens. */
    public static void run(ServerLevel level, ServerPlayer player, PrintStream out) {
        // Starts with the player, so only entities that appear later are printed as added.
        Set<Entity> known = new HashSet<>(List.of(player));
        // For each log, how many entries are already printed; every run starts from 0.
        int[] printed = new int[4];
        // Tick 0 prints the state before any tick, and at most 1,200 ticks follow.
        for (int tick = 0; tick <= 1200; tick++) {
            if (tick > 0) level.tick();
            for (Entity e : level.entities) {
                if (known.add(e)) out.printf("tick %d: %s added at %s%n", tick, e.m_6095_(), e.m_20182_());
            }
            // Iterates over a copy because removals change the set.
            for (Entity e : List.copyOf(known)) {
                if (e.m_213877_() && known.remove(e)) out.printf("tick %d: %s removed at %s%n", tick, e.m_6095_(), e.m_20182_());
            }
            printed[0] = print(out, tick, "player is shown", player.shown, printed[0]);
            printed[1] = print(out, tick, "player hears", player.heard, printed[1]);
            printed[2] = print(out, tick, "sound", level.sounds, printed[2]);
            printed[3] = print(out, tick, "explosion", level.explosions, printed[3]);
            // Ends once no entity whose class is under com.yourname remains; the player's class is
            // not, so the player does not keep the loop going.
            if (level.entities.stream().noneMatch(e -> e.getClass().getName().startsWith("com.yourname"))) return;
        }
    }

    private static int print(PrintStream out, int tick, String what, List<?> list, int from) {
        // Prints the entries from index from to the end and returns the new size, so each entry is
        // printed once per run.
        for (Object entry : list.subList(from, list.size())) out.printf("tick %d: %s %s%n", tick, what, entry);
        return list.size();
    }
}
