/*
 * Gates airstrike requests behind a per-player cooldown. Once a request is allowed, it spawns one
 * aircraft entity, chosen by strike type, at a fixed offset from the target. It then sends the
 * calling player an action-bar message and a flyby sound. The cooldown map is static and shared by
 * every call, keyed by player.m_20148_(), and is written only when a player's request passes the
 * check.
 */
package com.yourname.airstrikes.strike;

import com.yourname.airstrikes.entity.A10Entity;
import com.yourname.airstrikes.entity.BomberEntity;
import com.yourname.airstrikes.entity.JetEntity;
import com.yourname.airstrikes.registry.ModSounds;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Spawns aircraft with a per‑player cooldown and user feedback.
 */
public class AirstrikeManager {

    /** 10 second cooldown per player **/
    private static final long COOLDOWN_MS = 10_000L;

    /** Last call time per player **/
    private static final Map<UUID, Long> LAST_CALL_MS = new ConcurrentHashMap<>();

/**
 * Returns 0 for a player with no recorded call, otherwise the time left clamped at 0; e.g. last
 * call at 1000 ms and now 4500 ms gives 1000 + 10000 - 4500 = 6500.
 */
public static long getRemainingCooldownMs(Player player) {
Long last = LAST_CALL_MS.get(player.m_20148_());
if (last == null) return 0;
long now = System.currentTimeMillis();
long remaining = last + COOLDOWN_MS - now;
return Math.max(0, remaining);
}


    private static void actionbar(Player player, String msg) {
        player.m_5661_(Component.m_237113_(msg), true);
    }

    /** Main entry point - spawns airstrike if not on cooldown **/
public static void requestStrike(AirstrikeType type, Level level, BlockPos target, Entity caller) {
    if (level.f_46443_) return;
    if (!(level instanceof ServerLevel serverLevel)) return;

    // Non-player callers skip the cooldown entirely and receive no messages or sounds.
    Player player = (caller instanceof Player p) ? p : null;
    if (player != null) {
        long remaining = getRemainingCooldownMs(player);
        if (remaining > 0) {
            // Rounds up to whole seconds so 1 ms left still shows 1s; 6500 ms gives (6500 + 999) /
            // 1000 = 7.
            long seconds = (remaining + 999) / 1000;
            actionbar(player, "Rearming... " + seconds + "s");
            return;
        }
        // Recorded before spawning, so the cooldown starts as soon as a request is accepted.
        LAST_CALL_MS.put(player.m_20148_(), System.currentTimeMillis());
    }

    // Aircraft start from the target block's centre, shifted 120 blocks along +X, 80 up and 120
    // along -Z.
    double spawnX = target.m_123341_() + 0.5 + 120.0;
    double spawnY = target.m_123342_() + 0.5 + 80.0;
    double spawnZ = target.m_123343_() + 0.5 - 120.0;

    if (type == AirstrikeType.NUCLEAR) {
        serverLevel.m_7967_(new BomberEntity(serverLevel, target, spawnX, spawnY, spawnZ, caller));
        if (player != null) {
            actionbar(player, "Nuclear strike inbound!");
            player.m_6330_(ModSounds.BOMBER_FLYBY.get(), SoundSource.MASTER, 4.0f, 1.0f);
        }
    } else if (type == AirstrikeType.STRAFE) {
        serverLevel.m_7967_(new A10Entity(serverLevel, target, spawnX, spawnY, spawnZ, caller));
        if (player != null) {
            actionbar(player, "CAS inbound!");
            player.m_6330_(ModSounds.A10_FLYBY.get(), SoundSource.MASTER, 4.0f, 1.0f);
        }
    } else {
        // Any type other than NUCLEAR or STRAFE, including REGULAR, spawns a JetEntity.
        serverLevel.m_7967_(new JetEntity(serverLevel, target, spawnX, spawnY, spawnZ, caller));
        if (player != null) {
            actionbar(player, "Airstrike inbound!");
            player.m_6330_(ModSounds.JET_FLYBY.get(), SoundSource.MASTER, 4.0f, 1.0f);
        }
    }
}
}
