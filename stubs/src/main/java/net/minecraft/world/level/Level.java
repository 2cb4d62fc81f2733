// Stand-in for Minecraft's Level: a flat floor whose top is at a Y the host picks, the blocks the
// host places, the entities it ticks, and the explosions and sounds it records.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Level {
    public final boolean f_46443_;
    private final int floorTop;
    private final Set<BlockPos> blocks = new HashSet<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    public Level(boolean clientSide, int floorTop) {
        this.f_46443_ = clientSide;
        this.floorTop = floorTop;
    }

    public void setSolid(BlockPos pos) { blocks.add(pos); }
    public boolean isSolid(BlockPos pos) { return pos.m_123342_() <= floorTop || blocks.contains(pos); }

    /** Ticks every entity that is not removed, then drops the removed ones. */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) { if (!entity.m_213877_()) entity.m_8119_(); }
        entities.removeIf(Entity::m_213877_);
    }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    /** The first air block above the column's highest solid block. */
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        // The heightmap type is ignored; every column is read the same way.
        int top = floorTop;
        for (BlockPos block : blocks) {
            if (block.m_123341_() == pos.m_123341_() && block.m_123343_() == pos.m_123343_()) top = Math.max(top, block.m_123342_());
        }
        return new BlockPos(pos.m_123341_(), top + 1, pos.m_123343_());
    }

    /** Walks the ray in steps of 0.05 and gives the first solid block it meets. */
    public BlockHitResult m_45547_(ClipContext context) {
        // Points are sampled instead of walking each block the ray enters, so a ray can slip past
        // a block corner between samples, and no exact hit point or face is given, unlike
        // Minecraft's.
        Vec3 from = context.from;
        Vec3 way = context.to.m_82549_(from.m_82490_(-1));
        int steps = Math.max(1, (int) Math.ceil(Math.sqrt(way.f_82479_ * way.f_82479_ + way.f_82480_ * way.f_82480_ + way.f_82481_ * way.f_82481_) / 0.05));
        for (int i = 0; i <= steps; i++) {
            Vec3 point = from.m_82549_(way.m_82490_((double) i / steps));
            BlockPos pos = BlockPos.m_274561_(point.f_82479_, point.f_82480_, point.f_82481_);
            if (isSolid(pos)) return new BlockHitResult(HitResult.Type.BLOCK, pos);
        }
        return new BlockHitResult(HitResult.Type.MISS, BlockPos.m_274561_(context.to.f_82479_, context.to.f_82480_, context.to.f_82481_));
    }

    public Explosion m_254849_(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
        // Only records the explosion: no block breaks and no entity is hurt or pushed, unlike
        // Minecraft's.
        Explosion explosion = new Explosion(x, y, z, power);
        explosions.add(explosion);
        return explosion;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        // Tests each entity's position point, not its bounding box.
        return entities.stream().filter(type::isInstance).filter(e -> box.contains(e.m_20182_())).map(type::cast).toList();
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public DamageSources m_269111_() { return new DamageSources(); }
    public record Explosion(double x, double y, double z, float power) { }
    public enum ExplosionInteraction { TNT }
}
