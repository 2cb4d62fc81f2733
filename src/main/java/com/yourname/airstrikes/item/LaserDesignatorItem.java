/*
 * Requests an airstrike of the item's fixed AirstrikeType at a block the player points at, found
 * either by a 100-block ray or by clicking a block directly. Both paths call
 * AirstrikeManager.requestStrike only on the server side and pass 200 to m_41524_ after a request;
 * a miss sends a message and passes 10 instead.
 */
package com.yourname.airstrikes.item;

import com.yourname.airstrikes.strike.AirstrikeManager;
import com.yourname.airstrikes.strike.AirstrikeType;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class LaserDesignatorItem extends Item {
    private final AirstrikeType type;
    public LaserDesignatorItem(Properties props, AirstrikeType type) { super(props); this.type = type; }

    /**
     * Casts from the eye position along the look vector scaled to 100, against block outline
     * shapes with fluids ignored, so the ray goes through water and lava.
     */
    private BlockHitResult raycast(Level level, Player player) {
        double reach = 100.0;
        Vec3 eye = player.m_20299_(1.0f);
        Vec3 look = player.m_20154_();
        Vec3 end = eye.m_82549_(look.m_82490_(reach));
        return level.m_45547_(new ClipContext(eye, end, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
    }

    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        BlockHitResult hit = raycast(level, player);
        if (hit.m_6662_() == HitResult.Type.BLOCK) {
            // The strike target is the position from m_7494_ on the hit block, not the hit block
            // itself.
            BlockPos target = hit.m_82425_().m_7494_();
            if (!level.f_46443_) {
                AirstrikeManager.requestStrike(type, level, target, player);
                player.m_36335_().m_41524_(this, 200);
            }
            return InteractionResultHolder.m_19092_(stack, level.f_46443_);
        } else {
            if (!level.f_46443_) {
                // The text hard-codes the 100-block reach set in raycast, so the two must change
                // together.
                player.m_5661_(Component.m_237113_("No target in range (100 blocks)."), true);
                player.m_36335_().m_41524_(this, 10);
            }
            return InteractionResultHolder.m_19092_(stack, level.f_46443_);
        }
    }

    @Override public InteractionResult m_6225_(UseOnContext ctx) {
        Level level = ctx.m_43725_();
        Player player = ctx.m_43723_();
        // A null player leaves no one to charge or notify, so the click is passed on untouched.
        if (player == null) return InteractionResult.PASS;
        if (!level.f_46443_) {
            // Unlike the ray path, this one has no reach check of its own; the clicked block alone
            // decides the target.
            BlockPos target = ctx.m_8083_().m_7494_();
            AirstrikeManager.requestStrike(type, level, target, player);
            player.m_36335_().m_41524_(this, 200);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
