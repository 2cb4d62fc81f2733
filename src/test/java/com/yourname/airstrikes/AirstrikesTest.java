/*
 * Runs the mod end to end: Example.load registers it once for the whole class, and each test gets
 * its own flat world, floor top at y 63, where a player built by Example.player uses an item
 * through Example.use. Tests read the outcome off the level's entity, explosion and sound lists
 * and off the player's shown messages and heard sounds. They tick the world with level.tick,
 * tickUntil or Example.run until the strike plays out. The checks cover registries, the creative
 * tab and renderers with their model files, aiming, cooldowns and rearming, blast patterns, planes
 * leaving, and save and load.
 */
package com.yourname.airstrikes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yourname.airstrikes.client.PayloadRenderer;
import com.yourname.airstrikes.entity.A10Entity;
import com.yourname.airstrikes.entity.BomberEntity;
import com.yourname.airstrikes.entity.FlareEntity;
import com.yourname.airstrikes.entity.JetEntity;
import com.yourname.airstrikes.entity.PayloadEntity;
import com.yourname.airstrikes.registry.ModEntities;
import com.yourname.airstrikes.registry.ModItems;
import com.yourname.airstrikes.registry.ModSounds;
import com.yourname.airstrikes.strike.AirstrikeManager;
import com.yourname.airstrikes.strike.AirstrikeType;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level.Explosion;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** The mod as the game joins it: loaded on the stand-in, its items used in a ticked world. */
class AirstrikesTest {
    /**
     * Swallows Example.run's tick log so strike tests can play a strike to its end without
     * printing.
     */
    static final PrintStream QUIET = new PrintStream(OutputStream.nullOutputStream());
    /**
     * A floor block over 11 blocks from the player at (0, 64, 0), beyond the 4.5-block reach in
     * Example.use, so an item aimed at it is used in the air, not on the block.
     */
    static final BlockPos FAR_BLOCK = new BlockPos(10, 63, -5);
    /**
     * A new world for each test, so the entity, explosion and sound lists start empty.
     */
    final ServerLevel level = new ServerLevel(63);

    @BeforeAll
    static void load() {
        // Example.load does its registration only on the first call, so later calls do nothing.
        Example.load();
    }

    <T> List<T> all(Class<T> type) {
        // Filters the level's live entity list by class and keeps its order.
        return level.entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    <T> T only(Class<T> type) {
        List<T> found = all(type);
        // Fails, naming the class, unless exactly one such entity exists.
        assertEquals(1, found.size(), type.getSimpleName());
        return found.get(0);
    }

    <T> T tickUntil(Class<T> type) {
        // Ticks at most 1,200 times and stops as soon as one appears; it fails only if none
        // appears by then.
        for (int tick = 0; tick < 1200 && all(type).isEmpty(); tick++) level.tick();
        return only(type);
    }

    static int cooldown(ServerPlayer player, Item item) {
        int ticks = 0;
        // Ticks only the player, not the level, and counts the ticks until the item is off
        // cooldown; gives 0 if it was not cooling down.
        for (; player.m_36335_().m_41519_(item); ticks++) player.m_8119_();
        return ticks;
    }

    ServerPlayer farPlayer() {
        // Stands at (500, 64, 500), far from every strike, to show which sounds carry that far and
        // that a strafe leaves it unhurt.
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(500, 64, 500);
        level.m_7967_(player);
        return player;
    }

    static JsonObject json(String path) {
        // Parses a JSON file from the classpath whose top level must be an object.
        return JsonParser.parseReader(new InputStreamReader(resource(path))).getAsJsonObject();
    }

    static InputStream resource(String path) {
        InputStream in = AirstrikesTest.class.getClassLoader().getResourceAsStream(path);
        // A missing file fails the test with its path, so calling this alone checks that a file
        // exists.
        assertNotNull(in, path);
        return in;
    }

    static String asset(ResourceLocation location) {
        // Maps namespace a and path p to the classpath path assets/a/p.
        return "assets/" + location.m_135827_() + "/" + location.m_135815_();
    }

    @Nested
    class Loading {
        @Test
        void registrationGivesTheModsEntityTypesItemsAndSounds() {
            // Counts only keys in the airstrikes namespace: five entity types, six items (three
            // designators, three flares) and five sounds.
            assertEquals(5, Example.count(ForgeRegistries.ENTITY_TYPES));
            assertEquals(6, Example.count(ForgeRegistries.ITEMS));
            assertEquals(5, Example.count(ForgeRegistries.SOUND_EVENTS));
        }

        @Test
        void toolsTabGetsTheDesignatorsThenTheFlaresAndAnotherTabNone() {
            // Order counts: the designators, then the flares, each as regular, nuclear, strafe.
            assertEquals(List.of(ModItems.REGULAR_DESIGNATOR.get(), ModItems.NUCLEAR_DESIGNATOR.get(), ModItems.STRAFE_DESIGNATOR.get(),
                    ModItems.REGULAR_FLARE.get(), ModItems.NUCLEAR_FLARE.get(), ModItems.STRAFE_FLARE.get()),
                    Example.MOD_BUS.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256869_)).accepted);
            // The mod's listener adds nothing to any other tab.
            assertEquals(List.of(), Example.MOD_BUS.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256797_)).accepted);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Test
        void everyEntityTypeGetsARendererAndThePlanesModelsNameFilesThatHoldTheirAnimations() {
            // The event returns the provider map that the mod's listener filled, one entry per
            // entity type.
            Map<EntityType<?>, EntityRendererProvider<?>> providers = Example.MOD_BUS.post(new EntityRenderersEvent.RegisterRenderers()).providers;
            EntityRendererProvider.Context context = new EntityRendererProvider.Context();
            assertEquals(5, providers.size());
            // Payload and flare get plain renderers; only the three plane types are checked
            // against model files below.
            assertInstanceOf(PayloadRenderer.class, providers.get(ModEntities.PAYLOAD.get()).m_174009_(context));
            assertInstanceOf(ThrownItemRenderer.class, providers.get(ModEntities.FLARE.get()).m_174009_(context));
            // Expected shadow radius of each plane's renderer.
            Map<EntityType<?>, Float> shadows = Map.of(ModEntities.JET.get(), 0.8f, ModEntities.A10.get(), 0.7f, ModEntities.BOMBER.get(), 1.0f);
            shadows.forEach((type, shadow) -> {
                GeoEntityRenderer<?> renderer = (GeoEntityRenderer<?>) providers.get(type).m_174009_(context);
                assertEquals(shadow, renderer.f_114477_);
                GeoModel model = renderer.getGeoModel();
                // A fresh plane of this type, since the model is asked for its files per entity.
                Entity plane = type.m_20615_(level);
                // Loading each resource asserts that the file is on the classpath.
                resource(asset(model.getModelResource(plane)));
                resource(asset(model.getTextureResource(plane)));
                // The animation file's animations object, keyed by animation name.
                JsonObject animations = json(asset(model.getAnimationResource(plane))).getAsJsonObject("animations");
                // Collects the controllers that the plane registers.
                AnimatableManager.ControllerRegistrar controllers = new AnimatableManager.ControllerRegistrar(new ArrayList<>());
                ((GeoEntity) plane).registerControllers(controllers);
                for (AnimationController<?> controller : controllers.controllers()) {
                    // Each animation a controller loops must be in the file with loop true; a
                    // missing name gives null and the test fails.
                    for (String name : controller.run().loops) {
                        assertTrue(animations.getAsJsonObject(name).get("loop").getAsBoolean(), type + " " + name);
                    }
                }
            });
        }
    }

    @Nested
    class ItemUse {
        final Item designator = ModItems.REGULAR_DESIGNATOR.get();

        @Test
        void designatorAimedAtADistantBlockStrikesAboveItAndCoolsDown200Ticks() {
            // FAR_BLOCK is out of Example.use's reach, so this takes the in-air path.
            ServerPlayer player = Example.player(level, designator, FAR_BLOCK);
            Example.use(player);
            // the jet starts offset from the target (10, 64, -5)
            assertEquals(new Vec3(130.5, 144.5, -124.5), only(JetEntity.class).m_20182_());
            // Counted by ticking the player alone: a called strike leaves a 200-tick cooldown.
            assertEquals(200, cooldown(player, designator));
        }

        @Test
        void designatorAimedAtNothingSaysSoCoolsDown10TicksAndSpawnsNothing() {
            // The player looks up at a point in empty sky, so nothing is hit.
            ServerPlayer player = Example.player(level, designator, new BlockPos(0, 300, 0));
            Example.use(player);
            assertEquals(List.of("No target in range (100 blocks)."), player.shown);
            assertEquals(10, cooldown(player, designator));
            // Only the player is in the level: no plane was spawned.
            assertEquals(List.of(player), level.entities);
        }

        @Test
        void designatorUsedOnABlockStrikesAboveItAndWithoutAPlayerPasses() {
            // Block (2, 63, 0) is about 3 blocks from the eye, inside the 4.5 reach, so the
            // on-block path runs; the jet starts at its top center (2.5, 64, 0.5) plus (120, 80.5,
            // -120).
            Example.use(Example.player(level, designator, new BlockPos(2, 63, 0)));
            assertEquals(new Vec3(122.5, 144.5, -119.5), only(JetEntity.class).m_20182_());
            ServerLevel empty = new ServerLevel(63);
            BlockHitResult hit = new BlockHitResult(HitResult.Type.BLOCK, new BlockPos(2, 63, 0));
            // With a null player in the context, using the designator on a block passes and spawns
            // nothing.
            assertEquals(InteractionResult.PASS, designator.m_6225_(new UseOnContext(empty, null, hit)));
            assertEquals(List.of(), empty.entities);
        }

        @Test
        void flareLandsAndCallsItsStrikeThereInItsThrowersName() {
            ServerPlayer player = Example.player(level, ModItems.REGULAR_FLARE.get(), FAR_BLOCK);
            Example.use(player);
            // Throwing used one of the 16 flares.
            assertEquals(15, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
            FlareEntity flare = only(FlareEntity.class);
            while (!flare.m_213877_()) level.tick();
            // The flare's block once it is removed; y 64 is the air just above the floor top.
            BlockPos landed = flare.m_20183_();
            assertEquals(64, landed.m_123342_());
            // The jet starts with the same (120, 80.5, -120) offset from the landed block's center
            // as from a designated one.
            assertEquals(new Vec3(landed.m_123341_() + 120.5, 144.5, landed.m_123343_() - 119.5), only(JetEntity.class).m_20182_());
            assertEquals(List.of("Airstrike inbound!"), player.shown);
            // With this ability flag set, FlareItem does not shrink the stack, so the second throw
            // leaves 15.
            player.m_150110_().f_35937_ = true;
            Example.use(player);
            assertEquals(15, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        }

        @Test
        void aSecondStrikeWithinTenSecondsIsRearmingButANonPlayerIsNotHeldBack() {
            ServerPlayer player = Example.player(level, designator, FAR_BLOCK);
            Example.use(player);
            // Spends the item cooldown by ticking the player alone; the next use then gets the
            // rearm message instead of a strike.
            cooldown(player, designator);
            Example.use(player);
            assertEquals(List.of("Airstrike inbound!", "Rearming... 10s"), player.shown);
            JetEntity jet = only(JetEntity.class);
            // Requests with the jet, not a player, as caller: both are granted, which makes three
            // jets.
            AirstrikeManager.requestStrike(AirstrikeType.REGULAR, level, BlockPos.f_121853_, jet);
            AirstrikeManager.requestStrike(AirstrikeType.REGULAR, level, BlockPos.f_121853_, jet);
            assertEquals(3, all(JetEntity.class).size());
        }
    }

    @Nested
    class Strikes {
        @Test
        void regularStrikeDropsFromTheJetAndBlastsACrossOnTheGroundOfEachColumn() {
            // Raises the column 8 blocks along +x from the target by one block, so its blast lands
            // at y 65.5 instead of 64.5.
            level.setSolid(new BlockPos(18, 64, -5));
            ServerPlayer player = Example.player(level, ModItems.REGULAR_DESIGNATOR.get(), FAR_BLOCK);
            ServerPlayer far = farPlayer();
            Example.use(player);
            assertEquals(new Vec3(130.5, 144.5, -124.5), only(JetEntity.class).m_20182_());
            assertEquals(List.of("Airstrike inbound!"), player.shown);
            assertEquals(List.of(ModSounds.JET_FLYBY.get()), player.heard);
            // The payload appears 60 blocks above the target center (10.5, 64, -4.5).
            assertEquals(new Vec3(10.5, 124, -4.5), tickUntil(PayloadEntity.class).m_20182_());
            Example.run(level, player, QUIET);
            // A cross of five 7.5-power blasts: the center, then 8 blocks to +x, -x, +z and -z,
            // each half a block above the top solid block of its column.
            assertEquals(List.of(new Explosion(10.5, 64.5, -4.5, 7.5f), new Explosion(18.5, 65.5, -4.5, 7.5f), new Explosion(2.5, 64.5, -4.5, 7.5f),
                    new Explosion(10.5, 64.5, 3.5, 7.5f), new Explosion(10.5, 64.5, -12.5, 7.5f)), level.explosions);
            // The far player hears only the explosion, not the flyby that the near player hears.
            assertEquals(List.of(ModSounds.REGULAR_EXPLOSION.get()), far.heard);
        }

        @Test
        void strafeStrikeBlastsALineAlongTheA10sHeadingAndHurtsWhoIsNearIt() {
            ServerPlayer player = Example.player(level, ModItems.STRAFE_DESIGNATOR.get(), FAR_BLOCK);
            ServerPlayer far = farPlayer();
            Example.use(player);
            only(A10Entity.class);
            assertEquals(List.of("CAS inbound!"), player.shown);
            assertEquals(List.of(ModSounds.A10_FLYBY.get()), player.heard);
            Example.run(level, player, QUIET);
            // Sixteen blasts, 5 blocks apart along the heading and centered on the target.
            assertEquals(16, level.explosions.size());
            double heading = Math.sqrt(0.5); // from the spawn point towards the target: -x, +z
            for (int i = 0; i < 16; i++) {
                Explosion blast = level.explosions.get(i);
                // Offsets run from -37.5 to 37.5; for i = 0 the blast is near (37.0, -31.0).
                double along = -37.5 + 5 * i;
                assertEquals(10.5 - heading * along, blast.x(), 0.5);
                assertEquals(-4.5 + heading * along, blast.z(), 0.5);
                assertEquals(5.5f, blast.power());
            }
            // The player at (0, 64, 0) lies about 4.2 blocks from the line through (10.5, -4.5)
            // with heading (-1, 1), so it is hurt; the far player keeps full health 20.
            assertTrue(player.m_21223_() < 20);
            assertEquals(20, far.m_21223_());
        }

        @Test
        void nuclearStrikeDropsFromTheBomberAndBlastsTwiceOnTheGround() {
            ServerPlayer player = Example.player(level, ModItems.NUCLEAR_DESIGNATOR.get(), FAR_BLOCK);
            ServerPlayer far = farPlayer();
            Example.use(player);
            only(BomberEntity.class);
            assertEquals(List.of("Nuclear strike inbound!"), player.shown);
            assertEquals(List.of(ModSounds.BOMBER_FLYBY.get()), player.heard);
            // The bomber's payload appears 80 blocks above the target center.
            assertEquals(new Vec3(10.5, 144, -4.5), tickUntil(PayloadEntity.class).m_20182_());
            Example.run(level, player, QUIET);
            // Two blasts at the target center, power 176 and then 256.
            assertEquals(List.of(new Explosion(10.5, 64.5, -4.5, 176f), new Explosion(10.5, 64.5, -4.5, 256f)), level.explosions);
            assertEquals(List.of(ModSounds.NUKE_EXPLOSION.get()), far.heard);
        }

        @Test
        void planesLeaveAtTheirLifeLimitOrPastTheirLeaveDistanceAfterTheDrop() {
            // One row per AirstrikeType in declaration order: the life limit in ticks, then the
            // leave distance in blocks.
            int[][] limits = {{400, 240}, {560, 300}, {480, 260}};
            for (AirstrikeType type : AirstrikeType.values()) {
                int life = limits[type.ordinal()][0], leave = limits[type.ordinal()][1];
                ServerLevel world = new ServerLevel(63);
                // A strike at (0, 64, 0) with no caller, in its own empty world, so the plane is
                // entity 0.
                AirstrikeManager.requestStrike(type, world, new BlockPos(0, 64, 0), null);
                Entity plane = world.entities.get(0);
                while (!plane.m_213877_()) world.tick();
                // after the drop it flew on past the aim point (0.5, 139, 0.5) until it was beyond the leave distance
                Vec3 away = plane.m_20182_().m_82520_(-0.5, -139, -0.5);
                // The plane was removed only once it was farther than its leave distance from the
                // aim point.
                assertTrue(Math.sqrt(away.f_82479_ * away.f_82479_ + away.f_82480_ * away.f_82480_ + away.f_82481_ * away.f_82481_) > leave, type.name());
                // Save data of a plane that has already dropped, reused for each copy below with
                // only lifeTicks changed.
                CompoundTag dropped = plane.m_20240_(new CompoundTag());
                for (int past : new int[] {-1, 1}) {
                    for (int aged : new int[] {0, 1}) {
                        Entity copy = plane.m_6095_().m_20615_(world);
                        dropped.m_128405_("lifeTicks", life - 1 + aged);
                        copy.m_20258_(dropped);
                        // Placed on the x axis at leave - 1 or leave + 1 blocks from the aim
                        // point.
                        copy.m_6034_(0.5 + leave + past, 139, 0.5);
                        world.m_7967_(copy);
                        world.tick();
                        // After one tick, a copy one block inside the distance with lifeTicks life
                        // - 1 stays; one block past, or loaded at the limit, it is removed, e.g.
                        // for the first row lifeTicks 400 or x 241.5.
                        assertEquals(past > 0 || aged > 0, copy.m_213877_(), type + " " + past + " " + aged);
                    }
                }
            }
        }

        @Test
        void aSavedPlaneFliesOnAsBeforeAndDoesNotDropAgainAndASavedPayloadOrFlareKeepsItsType() {
            // A regular strike on the air block above FAR_BLOCK, with no caller.
            AirstrikeManager.requestStrike(AirstrikeType.REGULAR, level, FAR_BLOCK.m_7494_(), null);
            JetEntity jet = only(JetEntity.class);
            // Ticks past the drop, so the saved jet has already dropped.
            tickUntil(PayloadEntity.class);
            ServerLevel world = new ServerLevel(63);
            Entity copy = jet.m_6095_().m_20615_(world);
            // Loads the jet's saved state into a fresh copy in a separate world.
            copy.m_20258_(jet.m_20240_(new CompoundTag()));
            world.m_7967_(copy);
            // Both worlds tick together, so the copy stays in step with the jet until the copy
            // leaves; equal positions then show that it flew the same path.
            while (!copy.m_213877_()) {
                world.tick();
                level.tick();
            }
            assertEquals(jet.m_20182_(), copy.m_20182_());
            // No explosions in the copy's world: the loaded jet does not drop a second payload.
            assertEquals(List.of(), world.explosions);

            FlareEntity flare = ModEntities.FLARE.get().m_20615_(world);
            // A flare's strike type survives a save and a load.
            flare.m_20258_(new FlareEntity(world, new ServerPlayer(world), AirstrikeType.NUCLEAR).m_20240_(new CompoundTag()));
            assertEquals(AirstrikeType.NUCLEAR, flare.getStrikeType());

            // A strafe payload owned by the jet and aimed along +z by setStrafeDir(0, 1).
            PayloadEntity payload = new PayloadEntity(world, jet, FAR_BLOCK.m_7494_(), AirstrikeType.STRAFE);
            payload.setStrafeDir(0, 1);
            PayloadEntity loaded = ModEntities.PAYLOAD.get().m_20615_(world);
            loaded.m_20258_(payload.m_20240_(new CompoundTag()));
            // The owner's UUID is saved under Owner even though the jet lives in another world.
            assertEquals(jet.m_20148_(), loaded.m_20240_(new CompoundTag()).m_128342_("Owner"));
            world.m_7967_(loaded);
            while (!loaded.m_213877_()) world.tick();
            assertEquals(16, world.explosions.size());
            for (int i = 0; i < 16; i++) {
                // Sixteen blasts of power 5.5 at x 10.5, y 64.5, with z running from -41.5 to 33.5
                // in steps of 5.
                assertEquals(new Explosion(10.5, 64.5, -41.5 + 5 * i, 5.5f), world.explosions.get(i));
            }
        }
    }
}
