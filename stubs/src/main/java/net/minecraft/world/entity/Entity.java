// Stand-in for Minecraft's Entity: position, motion, rotation, synced data, a plain move that
// lands on solid blocks, and saving to a tag.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private Vec3 position = new Vec3(0, 0, 0);
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private float xRot;
    private float yRot;
    private boolean onGround;
    private boolean removed;
    public boolean f_19794_;
    protected final SynchedEntityData f_19804_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData();
        m_8097_();
    }

    protected void m_8097_() { }
    protected void m_7378_(CompoundTag tag) { }
    protected void m_7380_(CompoundTag tag) { }
    public Packet<ClientGamePacketListener> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); }
    public void m_8119_() { }
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public Vec3 m_20182_() { return position; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public BlockPos m_20183_() { return BlockPos.m_274561_(position.f_82479_, position.f_82480_, position.f_82481_); }
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void m_6027_(double x, double y, double z) { m_6034_(x, y, z); }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
    public float m_146909_() { return xRot; }
    public float m_146908_() { return yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    /**
     * Always 0 here, so the eye sits at the feet; Minecraft's gives an eye height taken from the
     * entity's size.
     */
    public float m_20192_() { return 0; }
    /**
     * The partial tick is ignored, where Minecraft's blends the previous and current positions by
     * it.
     */
    public Vec3 m_20299_(float partialTicks) { return position.m_82520_(0, m_20192_(), 0); }

    /** The unit vector of the given pitch and yaw, in degrees. */
    protected Vec3 m_20171_(float xRot, float yRot) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20154_() { return m_20171_(xRot, yRot); }

    /** Moves by the motion; unless noPhysics, a solid block on the way stops it on that block's top. */
    public void m_6478_(MoverType type, Vec3 motion) {
        Vec3 to = position.m_82549_(motion);
        BlockHitResult hit = level.m_45547_(new ClipContext(position, to, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this));
        // Only the path of the position point is tested, with no bounding box or sliding, and a
        // hit sets the entity on top of that block even when met from the side; Minecraft's
        // collides per axis.
        onGround = !f_19794_ && hit.m_6662_() == HitResult.Type.BLOCK;
        m_6034_(to.f_82479_, onGround ? hit.m_82425_().m_123342_() + 1 : to.f_82480_, to.f_82481_);
    }

    public boolean m_20096_() { return onGround; }
    public void m_146870_() { removed = true; }
    public boolean m_213877_() { return removed; }

    /** Saves the position, the motion and the entity's own data. */
    public CompoundTag m_20240_(CompoundTag tag) {
        // Separate double keys hold only position and motion; Minecraft's writes Pos and Motion
        // lists plus rotation, UUID and more.
        tag.m_128347_("X", position.f_82479_);
        tag.m_128347_("Y", position.f_82480_);
        tag.m_128347_("Z", position.f_82481_);
        tag.m_128347_("MotionX", deltaMovement.f_82479_);
        tag.m_128347_("MotionY", deltaMovement.f_82480_);
        tag.m_128347_("MotionZ", deltaMovement.f_82481_);
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
        m_20334_(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        m_7378_(tag);
    }
}
