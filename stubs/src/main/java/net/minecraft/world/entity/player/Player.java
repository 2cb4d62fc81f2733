// Stand-in for Minecraft's Player: item cooldowns, abilities, and what the player is shown and hears.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Abilities abilities = new Abilities();
    public final List<String> shown = new ArrayList<>();
    public final List<SoundEvent> heard = new ArrayList<>();
    /**
     * The type is null here rather than Minecraft's player type, so m_6095_ gives null.
     */
    protected Player(Level level) { super(null, level); }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public Abilities m_150110_() { return abilities; }
    public void m_5661_(Component message, boolean actionBar) { shown.add(message.getString()); }
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) { heard.add(sound); }

    @Override
    public float m_20192_() { return 1.62f; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.m_41518_();
    }
}
