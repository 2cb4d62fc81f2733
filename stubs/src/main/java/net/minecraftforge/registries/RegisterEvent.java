// Stand-in for Forge's RegisterEvent: the host posts it on the mod bus to fire registration.
package net.minecraftforge.registries;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event { }
