// Stand-in for Minecraft's EntityDataSerializer: no network here, so it only types a value.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> { }
