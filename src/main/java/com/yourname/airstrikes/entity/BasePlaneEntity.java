/*
 * Gives every plane the same flight on each call: count lifeTicks, take a unit vector toward the
 * aim point 75 blocks above the target's centre, scale it by speed and move by that vector.
 * Subclasses set speed and maxLifeTicks in their constructors. On the server, each call hands the
 * 3D distance to the aim point to serverTickLogic, which sets payloadDropped; after that the
 * stored velocity is reused instead of steering.
 */
package com.yourname.airstrikes.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Shared flight for all planes. Until its drop each plane steers straight at a point 75 blocks
 * above the target, then holds its heading; subclasses decide when to drop and leave.
 */
public abstract class BasePlaneEntity extends Entity implements GeoEntity {

    protected final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Stays at BlockPos.f_121853_ until init, or a loaded tag that has a tx key, replaces it.
     */
    protected BlockPos target = BlockPos.f_121853_;
    protected boolean payloadDropped = false;
    protected double speed = 2.2;
    protected int lifeTicks = 0;
    /**
     * Counted in calls to m_8119_; each subclass constructor overwrites this default of 800.
     */
    protected int maxLifeTicks = 800;

    public BasePlaneEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    public void init(ServerLevel level, BlockPos target, double spawnX, double spawnY, double spawnZ, Entity owner) {
        this.target = target;
        this.m_6034_(spawnX, spawnY, spawnZ);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        lifeTicks++;
        // The lifetime check runs only where f_46443_ is false. With maxLifeTicks 400, the 401st
        // call runs m_146870_ and returns before any movement.
        if (!m_9236_().f_46443_ && lifeTicks > maxLifeTicks) {
            m_146870_();
            return;
        }

        // Fly from the current location toward a point 75 blocks above the target
        double tx = target.m_123341_() + 0.5;
        double ty = target.m_123342_() + 75.0;
        double tz = target.m_123343_() + 0.5;

        double dx = tx - m_20185_();
        double dy = ty - m_20186_();
        double dz = tz - m_20189_();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Exactly on the aim point dx, dy and dz are all 0, so dividing by 1 instead gives a zero
        // vector rather than NaN.
        if (dist < 1.0E-6) dist = 1.0;

        double vx = (dx / dist) * speed;
        // Vertical motion is damped to 35%, so planes turn mainly in the horizontal. With dx 80,
        // dy 60, dz 0 and speed 2.2, dist is 100, vx is 1.76 and vy is 0.462.
        double vy = (dy / dist) * speed * 0.35;
        double vz = (dz / dist) * speed;
        // After the drop the plane flies on past the target along its last heading.
        if (payloadDropped) { Vec3 v = m_20184_(); vx = v.f_82479_; vy = v.f_82480_; vz = v.f_82481_; }

        m_20334_(vx, vy, vz);
        // The new position is the old one plus the velocity, so speed is the number of blocks
        // moved per call.
        m_6027_(m_20185_() + vx, m_20186_() + vy, m_20189_() + vz);

        // Both angles come from the velocity actually used and are converted from radians by
        // 180/π. Yaw is offset by -90 degrees and pitch is negated.
        float yaw = (float) (Mth.m_14136_(vz, vx) * (180.0 / Math.PI)) - 90.0F;
        float pitch = (float) -(Mth.m_14136_(vy, Math.sqrt(vx * vx + vz * vz)) * (180.0 / Math.PI));
        this.m_146922_(yaw);
        this.m_146926_(pitch);

        if (!m_9236_().f_46443_) {
            // After the drop dist is still measured to the aim point, so it grows as the plane
            // flies on; the subclasses' far-distance checks rely on that.
            serverTickLogic(dist);
        }
    }

    /** Subclasses implement drop/despawn behavior */
    protected abstract void serverTickLogic(double distToAimPoint);

    @Override
    protected void m_8097_() {}

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Without tx the target stays as it was. speed and maxLifeTicks are not stored, so they
        // come from the subclass constructor.
        if (tag.m_128441_("tx")) {
            target = new BlockPos(tag.m_128451_("tx"), tag.m_128451_("ty"), tag.m_128451_("tz"));
        }
        payloadDropped = tag.m_128471_("dropped");
        // Restoring lifeTicks keeps a reloaded plane on the same lifetime budget instead of
        // starting it over.
        lifeTicks = tag.m_128451_("lifeTicks");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("tx", target.m_123341_());
        tag.m_128405_("ty", target.m_123342_());
        tag.m_128405_("tz", target.m_123343_());
        tag.m_128379_("dropped", payloadDropped);
        tag.m_128405_("lifeTicks", lifeTicks);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge's NetworkHooks builds the spawn packet for this entity.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
