// Stand-in for Minecraft's ThrowableItemProjectile: thrown from its owner's eyes, it flies, slows
// and falls until its way meets a block.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableItemProjectile extends Entity {
    private Entity owner;

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity owner, Level level) {
        this(type, level);
        this.owner = owner;
        Vec3 eye = owner.m_20299_(1.0f);
        m_6034_(eye.f_82479_, eye.f_82480_ - 0.1, eye.f_82481_);
    }

    protected abstract Item m_7881_();
    public Entity m_19749_() { return owner; }

    /** Sets the velocity along the rotation; roll and inaccuracy are left out. */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        // The shooter's own motion is not added either, though Minecraft's adds it.
        m_20256_(m_20171_(xRot, yRot).m_82490_(velocity));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 to = m_20182_().m_82549_(m_20184_());
        // Only blocks are tested; unlike Minecraft's, entities in the way are never hit.
        BlockHitResult hit = m_9236_().m_45547_(new ClipContext(m_20182_(), to, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this));
        if (hit.m_6662_() == HitResult.Type.BLOCK) {
            m_6532_(hit);
            return;
        }
        m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
        m_20256_(m_20184_().m_82490_(0.99).m_82520_(0, -0.03, 0));
    }

    protected void m_6532_(HitResult hit) { }
}
