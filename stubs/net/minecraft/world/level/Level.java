// Stand-in for Minecraft's Level: block states (absent is air), block entities and entities of one side;
// sounds and particles are recorded, not played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Level(boolean isClientSide) {
        f_46443_ = isClientSide;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /**
     * Sets the state; on the server the old block is told it is being removed first. A block that
     * makes a block entity gets a new one, any other loses it.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        BlockState old = m_8055_(pos);
        if (!f_46443_) {
            old.m_60734_().m_6810_(old, this, pos, state, false);
        }
        blocks.put(pos, state);
        blockEntities.remove(pos);
        if (state.m_60734_() instanceof BaseEntityBlock block) {
            BlockEntity blockEntity = block.m_142194_(pos, state);
            blockEntity.setLevel(this);
            blockEntities.put(pos, blockEntity);
        }
        // Always true here; Minecraft returns false when the state is unchanged.
        return true;
    }

    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60713_(Blocks.f_50016_);
    }

    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(type::isInstance).filter(e -> e.m_20191_().intersects(box)).map(type::cast).toList();
    }

    /**
     * Walks the segment and stops at the first block that is not air, facing the cell the ray came
     * from; else gives the block at its end, facing back along the ray.
     */
    public BlockHitResult m_45547_(ClipContext context) {
        // Samples 20 points per block here, so a corner can be skipped; Minecraft steps cell by
        // cell and returns a miss when nothing is hit.
        Vec3 segment = context.to.m_82546_(context.from);
        int steps = Math.max(1, (int) Math.ceil(segment.length() * 20));
        BlockPos pos = null, previous = null;
        for (int i = 0; i <= steps && (pos == null || m_46859_(pos)); i++) {
            previous = pos;
            Vec3 point = context.from.m_82549_(segment.m_82490_((double) i / steps));
            pos = BlockPos.m_274561_(point.f_82479_, point.f_82480_, point.f_82481_);
        }
        Direction face = m_46859_(pos) || previous == null
                ? Direction.nearest(-segment.f_82479_, -segment.f_82480_, -segment.f_82481_)
                : Direction.nearest(previous.x() - pos.x(), previous.y() - pos.y(), previous.z() - pos.z());
        return new BlockHitResult(pos, face);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(particle);
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
        sounds.add(sound);
    }

    /** Clients here read block entities straight from their data, so no update is sent. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }
}
