/*
 * Registers the mod's five entity types in the airstrikes namespace through one DeferredRegister,
 * each built lazily from its constructor reference with MobCategory.MISC. PayloadEntity's
 * constructors call PAYLOAD.get(), so payloads can only be created after this register has run.
 */
package com.yourname.airstrikes.registry;

import com.yourname.airstrikes.entity.A10Entity;
import com.yourname.airstrikes.entity.BomberEntity;
import com.yourname.airstrikes.entity.FlareEntity;
import com.yourname.airstrikes.entity.JetEntity;
import com.yourname.airstrikes.entity.PayloadEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> REGISTER = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "airstrikes");

    /**
     * The flare has the smallest box and differs from the others with 64 and 10 in the two builder
     * calls where every other type uses 128 and 1.
     */
    public static final RegistryObject<EntityType<FlareEntity>> FLARE = REGISTER.register("flare", () ->
            EntityType.Builder.<FlareEntity>m_20704_(FlareEntity::new, MobCategory.MISC)
                    .m_20699_(0.25f, 0.25f)
                    .m_20702_(64)
                    .m_20717_(10)
                    .m_20712_("flare"));

    public static final RegistryObject<EntityType<JetEntity>> JET = REGISTER.register("jet", () ->
            EntityType.Builder.<JetEntity>m_20704_(JetEntity::new, MobCategory.MISC)
                    .m_20699_(2.5f, 1.0f)
                    .m_20702_(128)
                    .m_20717_(1)
                    .m_20712_("jet"));

    public static final RegistryObject<EntityType<A10Entity>> A10 = REGISTER.register("a10", () ->
            EntityType.Builder.<A10Entity>m_20704_(A10Entity::new, MobCategory.MISC)
                    .m_20699_(3.0f, 1.2f)
                    .m_20702_(128)
                    .m_20717_(1)
                    .m_20712_("a10"));

    /**
     * The float pairs grow from jet to A10 to bomber, from 2.5 by 1.0 up to 3.5 by 1.5.
     */
    public static final RegistryObject<EntityType<BomberEntity>> BOMBER = REGISTER.register("bomber", () ->
            EntityType.Builder.<BomberEntity>m_20704_(BomberEntity::new, MobCategory.MISC)
                    .m_20699_(3.5f, 1.5f)
                    .m_20702_(128)
                    .m_20717_(1)
                    .m_20712_("bomber"));

    /**
     * The supplier runs when the entity-type registry is filled, not when this class loads, which
     * is why get() is only usable afterwards.
     */
    public static final RegistryObject<EntityType<PayloadEntity>> PAYLOAD = REGISTER.register("payload", () ->
            EntityType.Builder.<PayloadEntity>m_20704_(PayloadEntity::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f)
                    .m_20702_(128)
                    .m_20717_(1)
                    .m_20712_("payload"));
}
