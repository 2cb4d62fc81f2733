/*
 * Runs the regular-strike jet, the fastest plane at 3.6 blocks per call. Its cap of 400 lifeTicks
 * limits its travel to about 1440 blocks. Once the server sees it within 90 blocks of the aim
 * point, it drops a single REGULAR PayloadEntity placed 60 blocks above the target centre. Then
 * m_146870_ follows once the jet is more than 240 blocks away.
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

public class JetEntity extends BasePlaneEntity {

    private boolean playedFlyby = false;

    private static final RawAnimation FLY = RawAnimation.begin().thenLoop("fly");

    public JetEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.speed = 3.6;
        this.maxLifeTicks = 400;
    }

    public JetEntity(ServerLevel level, BlockPos target, double sx, double sy, double sz, Entity owner) {
        this(ModEntities.JET.get(), level);
        init(level, target, sx, sy, sz, owner);
        level.m_6263_(null, sx, sy, sz, ModSounds.JET_FLYBY.get(), SoundSource.HOSTILE, 3.0f, 1.0f);
    }

    @Override
    protected void serverTickLogic(double distToAimPoint) {
        if (!payloadDropped && distToAimPoint < 90) {
            // Setting payloadDropped first makes the drop happen once. The flag is also saved, so
            // a reloaded jet does not drop again.
            payloadDropped = true;
            PayloadEntity payload = new PayloadEntity((ServerLevel) m_9236_(), this, target, AirstrikeType.REGULAR);
            // With target y 64 the payload starts at y 124, 15 blocks below the jet's aim point at
            // 139.
            payload.m_6034_(target.m_123341_() + 0.5, target.m_123342_() + 60, target.m_123343_() + 0.5);
            m_9236_().m_7967_(payload);
        }
        if (payloadDropped && distToAimPoint > 240) {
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
