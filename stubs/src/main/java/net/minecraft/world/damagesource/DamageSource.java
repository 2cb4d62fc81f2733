// Stand-in for Minecraft's DamageSource: the kind of damage.
package net.minecraft.world.damagesource;

public record DamageSource(String msgId) { }
