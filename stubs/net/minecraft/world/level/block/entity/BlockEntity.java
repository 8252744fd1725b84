// Stand-in for Minecraft's BlockEntity: data kept at a placed block, saved to and loaded from a tag.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class BlockEntity {
    private final BlockState blockState;
    protected final BlockPos f_58858_;
    protected Level f_58857_;

    /**
     * The type is dropped here; Minecraft keeps it.
     */
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        f_58858_ = pos;
        blockState = state;
    }

    public void setLevel(Level level) {
        f_58857_ = level;
    }

    public Level m_58904_() {
        return f_58857_;
    }

    public BlockState m_58900_() {
        return blockState;
    }

    /** Nothing is written to disk here, so there is no chunk to mark. */
    public void m_6596_() {
    }

    protected void m_183515_(CompoundTag tag) {
    }

    public void m_142466_(CompoundTag tag) {
    }

    public CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() {
        return null;
    }

    public CompoundTag m_5995_() {
        return new CompoundTag();
    }
}
