// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
    /**
     * Ignores both entities, which Minecraft's keeps in the source.
     */
    public DamageSource m_269036_(Entity source, Entity attacker) { return new DamageSource("explosion"); }
}
