/*
 * Turns a spawned payload into one of three explosion patterns chosen by its AirstrikeType.
 * Constructors fix the position and type, setStrafeDir can set a line direction, and type, owner
 * UUID and direction round-trip through the tag methods. Once m_20096_ holds on the server,
 * explodeNow snaps each blast point to the heightmap surface, detonates there and plays a
 * registered sound to the level's players, and m_146870_ follows.
 */
package com.yourname.airstrikes.entity;

import com.yourname.airstrikes.registry.ModEntities;
import com.yourname.airstrikes.registry.ModSounds;
import com.yourname.airstrikes.strike.AirstrikeType;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.NetworkHooks;

public class PayloadEntity extends Entity {
    private AirstrikeType type = AirstrikeType.REGULAR;
    private UUID ownerUUID = null;
    /**
     * Multiplied straight into the strafe offsets and never normalised, so its length scales the
     * spacing; the default (1, 0) runs the line along X.
     */
    private double strafeDirX = 1.0;
    private double strafeDirZ = 0.0;

    public PayloadEntity(EntityType<? extends PayloadEntity> type, Level level) { super(type, level); }
    public PayloadEntity(Level level, double x, double y, double z, AirstrikeType strikeType) {
        this(ModEntities.PAYLOAD.get(), level);
        // The type is saved as a Nuclear and a Strafe flag.
        m_6034_(x, y, z);
        this.type = strikeType;
    }
    /**
     * Centres on the target block and starts 40 above it, so target (10, 64, -3) gives (10.5, 104,
     * -2.5).
     */
    public PayloadEntity(ServerLevel level, Entity owner, BlockPos target, AirstrikeType strikeType) {
        this(ModEntities.PAYLOAD.get(), level);
        this.type = strikeType;
        this.ownerUUID = owner != null ? owner.m_20148_() : null;
        double x = target.m_123341_() + 0.5d;
        double z = target.m_123343_() + 0.5d;
        double y = target.m_123342_() + 40;
        m_6034_(x, y, z);
    }

    public void setStrafeDir(double x, double z) { this.strafeDirX = x; this.strafeDirZ = z; }

    @Override protected void m_8097_() { }

    /**
     * Nuclear is checked before Strafe, and neither flag means REGULAR; absent Owner, DirX or DirZ
     * keys leave the current values in place.
     */
    @Override protected void m_7378_(CompoundTag tag) {
        this.type = tag.m_128471_("Nuclear") ? AirstrikeType.NUCLEAR : tag.m_128471_("Strafe") ? AirstrikeType.STRAFE : AirstrikeType.REGULAR;
        if (tag.m_128403_("Owner")) this.ownerUUID = tag.m_128342_("Owner");
        if (tag.m_128441_("DirX")) this.strafeDirX = tag.m_128459_("DirX");
        if (tag.m_128441_("DirZ")) this.strafeDirZ = tag.m_128459_("DirZ");
    }

    /**
     * REGULAR is written as both flags false, and Owner is written only when set.
     */
    @Override protected void m_7380_(CompoundTag tag) {
        tag.m_128379_("Nuclear", this.type == AirstrikeType.NUCLEAR);
        tag.m_128379_("Strafe", this.type == AirstrikeType.STRAFE);
        if (this.ownerUUID != null) tag.m_128362_("Owner", this.ownerUUID);
        tag.m_128347_("DirX", strafeDirX);
        tag.m_128347_("DirZ", strafeDirZ);
    }

    @Override public void m_8119_() {
        super.m_8119_();
        m_20256_(m_20184_().m_82520_(0, -0.12, 0));
        m_6478_(MoverType.SELF, m_20184_());
        if (!m_9236_().f_46443_ && m_20096_()) { explodeNow(); m_146870_(); }
    }

    private void explodeNow() {
        if (!(m_9236_() instanceof ServerLevel sl)) return;
        // The y of 0 is discarded by the heightmap lookup, so the centre is the surface top in the
        // payload's column, not the point where it stopped.
        BlockPos centerXZ = BlockPos.m_274561_(m_20185_(), 0, m_20189_());
        BlockPos surface = sl.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, centerXZ);
        double ex = surface.m_123341_() + 0.5d;
        double ey = surface.m_123342_() + 0.5d;
        double ez = surface.m_123343_() + 0.5d;

        if (type == AirstrikeType.STRAFE) {
            // Explosions spaced along the strafe line, 75 blocks long
            double half = 37.5d;
            double step = 5d;
            float power = 5.5f;
            // s runs -37.5, -32.5, ..., 37.5, giving sixteen points; the small tolerance keeps the
            // last one if repeated addition lands just past half.
            for (double s=-half; s<=half+0.0001; s+=step) {
                double ox = ex + strafeDirX*s; double oz = ez + strafeDirZ*s;
                // Each point is re-snapped to its own column's surface, so the line follows the
                // terrain.
                BlockPos groundPos = sl.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, BlockPos.m_274561_(ox, 0, oz));
                double gx = groundPos.m_123341_()+0.5d; double gy = groundPos.m_123342_()+0.5d; double gz = groundPos.m_123343_()+0.5d;
                sl.m_254849_(null, gx, gy, gz, power, Level.ExplosionInteraction.TNT);
                // Boxes reach 10 blocks each way but points are 5 apart, so with a unit direction
                // an entity near the line sits in four or five boxes and gets the 18 damage call
                // once per box.
                AABB box = new AABB(gx-10, gy-10, gz-10, gx+10, gy+10, gz+10);
                for (LivingEntity le : sl.m_45976_(LivingEntity.class, box)) {
                    le.m_6469_(sl.m_269111_().m_269036_(null, null), 18.0f);
                }
            }
            // Played once, after all sixteen blasts.
            for (ServerPlayer p : sl.m_6907_()) {
                p.m_6330_(ModSounds.REGULAR_EXPLOSION.get(), SoundSource.MASTER, 2.5f, 1.0f);
            }
        } else if (type == AirstrikeType.NUCLEAR) {
            // Two overlapping explosions at the impact point
            sl.m_254849_(null, ex, ey, ez, 176f, Level.ExplosionInteraction.TNT);
            // Same centre as the 176 blast, fired second.
            sl.m_254849_(null, ex, ey, ez, 256f, Level.ExplosionInteraction.TNT);
            for (ServerPlayer p : sl.m_6907_()) {
                p.m_6330_(ModSounds.NUKE_EXPLOSION.get(), SoundSource.MASTER, 4.0f, 1.0f);
            }
        } else {
            // Regular: center + 8-block cross
            float power = 7.5f;
            // The centre plus points 8 blocks out along +X, -X, +Z and -Z, each snapped to its own
            // surface, gives five blasts of power 7.5.
            int[][] offsets = new int[][]{{0,0},{8,0},{-8,0},{0,8},{0,-8}};
            for (int[] o : offsets) {
                double ox = ex + o[0];
                double oz = ez + o[1];
                BlockPos groundPos = sl.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, BlockPos.m_274561_(ox, 0, oz));
                sl.m_254849_(null, groundPos.m_123341_()+0.5d, groundPos.m_123342_()+0.5d, groundPos.m_123343_()+0.5d, power, Level.ExplosionInteraction.TNT);
            }
            for (ServerPlayer p : sl.m_6907_()) {
                p.m_6330_(ModSounds.REGULAR_EXPLOSION.get(), SoundSource.MASTER, 3.0f, 1.0f);
            }
        }
    }

    /**
     * Hands spawn syncing to Forge's NetworkHooks spawning packet.
     */
    @Override public Packet<ClientGamePacketListener> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); }
}
