/*
 * Runs the strafing plane on top of BasePlaneEntity's flight. The first server call that finds the
 * plane under 95 blocks from the aim point spawns a single STRAFE PayloadEntity carrying a
 * horizontal unit direction. After that, m_146870_ is called once the plane is more than 260
 * blocks away, or by the base class once lifeTicks passes 480.
 */
package com.yourname.airstrikes.entity;

import com.yourname.airstrikes.registry.ModEntities;
import com.yourname.airstrikes.registry.ModSounds;
import com.yourname.airstrikes.strike.AirstrikeType;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * A-10 plane that releases a strafing run when it nears the target.
 */
public class A10Entity extends BasePlaneEntity {

    private static final RawAnimation FLY = RawAnimation.begin().thenLoop("animation.model.fly");

    public A10Entity(EntityType<? extends BasePlaneEntity> type, Level level) {
        super(type, level);
        // These values also hold after a reload, because neither speed nor maxLifeTicks is written
        // to the saved tag.
        this.speed = 2.2;
        this.maxLifeTicks = 480;
    }

    public A10Entity(ServerLevel level, BlockPos target, double sx, double sy, double sz, Entity owner) {
        this(ModEntities.A10.get(), level);
        init(level, target, sx, sy, sz, owner);
        level.m_6263_(null, sx, sy, sz, ModSounds.A10_FLYBY.get(), SoundSource.HOSTILE, 3.2f, 1.0f);
    }

    @Override
    protected void serverTickLogic(double distToAimPoint) {
        if (!payloadDropped && distToAimPoint < 95) {
            payloadDropped = true;
            if (m_9236_() instanceof ServerLevel sl) {
                // Unlike the jet and the bomber, no m_6034_ call follows, so the payload keeps
                // whatever placement its constructor gives it.
                PayloadEntity payload = new PayloadEntity(sl, this, target, AirstrikeType.STRAFE);
                // strafe in the direction the plane is heading
                double dx = (target.m_123341_() + 0.5) - m_20185_();
                double dz = (target.m_123343_() + 0.5) - m_20189_();
                // The direction runs from the plane to the target centre, and height is ignored.
                // For example, target (10, 64, 20) with the plane at x -49.5, z 100.5 gives dx 60,
                // dz -80, len 100, so setStrafeDir(0.6, -0.8).
                double len = Math.sqrt(dx * dx + dz * dz);
                // With the plane directly above the target centre the length is about 0, so the
                // strafe defaults to +x as (1, 0) rather than dividing by it.
                if (len < 1.0E-6) { dx = 1; dz = 0; len = 1; }
                payload.setStrafeDir(dx / len, dz / len);
                sl.m_7967_(payload);
            }
        }
        if (payloadDropped && distToAimPoint > 260) {
            m_146870_();
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controller", 0, state -> {
            state.setAnimation(FLY);
            return PlayState.CONTINUE;
        }));
    }
}
