/*
 * Thrown flare that keeps its AirstrikeType as an ordinal in the synced TYPE value; the owner
 * constructor sets it and it is saved under StrikeType. getStrikeType turns the stored index back
 * into a type, falling back to REGULAR. That result decides both which flare item m_7881_ returns
 * and which strike is requested on impact, after which the flare calls m_146870_.
 */
package com.yourname.airstrikes.entity;

import com.yourname.airstrikes.registry.ModEntities;
import com.yourname.airstrikes.registry.ModItems;
import com.yourname.airstrikes.strike.AirstrikeManager;
import com.yourname.airstrikes.strike.AirstrikeType;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/**
 * Throwable flare entity. Carries the AirstrikeType it represents.
 * On impact, calls AirstrikeManager.requestStrike.
 */
public class FlareEntity extends ThrowableItemProjectile {

    /**
     * TYPE holds an ordinal, not a name, so reordering the AirstrikeType constants changes the
     * meaning of flares already thrown or saved.
     */
    private static final EntityDataAccessor<Integer> TYPE =
        SynchedEntityData.m_135353_(FlareEntity.class, EntityDataSerializers.f_135028_);

    public FlareEntity(EntityType<? extends FlareEntity> type, Level level) {
        super(type, level);
    }

    public FlareEntity(Level level) {
        this(ModEntities.FLARE.get(), level);
    }

    public FlareEntity(Level level, LivingEntity owner, AirstrikeType type) {
        super(ModEntities.FLARE.get(), owner, level);
        this.f_19804_.m_135381_(TYPE, type.ordinal());
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The default 0 is the ordinal of the first declared AirstrikeType constant; the owner
        // constructor overwrites it.
        this.f_19804_.m_135372_(TYPE, 0);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("StrikeType", this.f_19804_.m_135370_(TYPE));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.f_19804_.m_135381_(TYPE, tag.m_128451_("StrikeType"));
    }

    public AirstrikeType getStrikeType() {
        int idx = this.f_19804_.m_135370_(TYPE);
        AirstrikeType[] vals = AirstrikeType.values();
        // An out-of-range value, such as a stored 9 when fewer constants exist, maps to REGULAR
        // instead of throwing.
        if (idx < 0 || idx >= vals.length) return AirstrikeType.REGULAR;
        return vals[idx];
    }

    @Override
    protected Item m_7881_() {
        return switch (getStrikeType()) {
            case NUCLEAR -> ModItems.NUCLEAR_FLARE.get();
            case STRAFE -> ModItems.STRAFE_FLARE.get();
            // REGULAR and any other type without its own case share the regular flare item.
            default -> ModItems.REGULAR_FLARE.get();
        };
    }

    @Override
    protected void m_6532_(HitResult hit) {
        super.m_6532_(hit);
        if (!m_9236_().f_46443_) {
            // The strike is requested before m_146870_ and takes its type from getStrikeType, so
            // an invalid stored index still requests REGULAR.
            AirstrikeManager.requestStrike(getStrikeType(), m_9236_(), m_20183_(), m_19749_());
            // the flare is used up once it lands
            this.m_146870_();
        }
    }
}
