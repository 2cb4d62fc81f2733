/*
 * Runs the nuclear bomber on BasePlaneEntity's flight at speed 2.1, with a cap of 560 lifeTicks.
 * The first server call that finds the plane under 120 blocks from the aim point spawns one
 * NUCLEAR PayloadEntity, fixed 80 blocks above the target centre. After that, m_146870_ is called
 * once the plane is beyond 300 blocks.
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

public class BomberEntity extends BasePlaneEntity {

    private boolean playedFlyby = false;

    private static final RawAnimation FLY = RawAnimation.begin().thenLoop("fly");

    public BomberEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.speed = 2.1;
        this.maxLifeTicks = 560;
    }

    public BomberEntity(ServerLevel level, BlockPos target, double sx, double sy, double sz, Entity owner) {
        this(ModEntities.BOMBER.get(), level);
        init(level, target, sx, sy, sz, owner);
        level.m_6263_(null, sx, sy, sz, ModSounds.BOMBER_FLYBY.get(), SoundSource.HOSTILE, 3.5f, 0.95f);
    }

    @Override
    protected void serverTickLogic(double distToAimPoint) {
        if (!payloadDropped && distToAimPoint < 120) {
            payloadDropped = true;
            // The cast relies on serverTickLogic being called only from the base class branch
            // where f_46443_ is false.
            PayloadEntity payload = new PayloadEntity((ServerLevel) m_9236_(), this, target, AirstrikeType.NUCLEAR);
            // The payload is placed over the target, not under the plane. With target y 64 it
            // starts at y 144, 5 blocks above the plane's aim point at 139.
            payload.m_6034_(target.m_123341_() + 0.5, target.m_123342_() + 80, target.m_123343_() + 0.5);
            m_9236_().m_7967_(payload);
        }
        if (payloadDropped && distToAimPoint > 300) {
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
