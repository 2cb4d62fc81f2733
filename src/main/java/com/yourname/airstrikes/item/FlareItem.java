/*
 * Item whose use throws a FlareEntity carrying this item's AirstrikeType from the player's view,
 * on the server side only, and then takes one from the stack unless the player's abilities flag
 * f_35937_ is set.
 */
package com.yourname.airstrikes.item;

import com.yourname.airstrikes.entity.FlareEntity;
import com.yourname.airstrikes.strike.AirstrikeType;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Thrown like the game's thrown items; the flare calls its strike where it lands.
 */
public class FlareItem extends Item {
    private final AirstrikeType type;
    public FlareItem(Properties props, AirstrikeType type) { super(props); this.type = type; }

    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            FlareEntity flare = new FlareEntity(level, player, type);
            // Launched from the player's pitch and yaw, with no added angle, speed 1.5 and spread
            // 1.0.
            flare.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0f, 1.5f, 1.0f);
            level.m_7967_(flare);
        }
        if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
