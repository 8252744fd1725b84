// Stand-in for Minecraft's BlockBehaviour: a block's properties and its default reactions.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** Called on the server before the block at pos is replaced by newState; the level drops its block entity. */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
    }

    public static class Properties {
        final boolean solid;
        private boolean occludes = true;
        private float strength;

        public Properties(boolean solid) {
            this.solid = solid;
        }

        public static Properties m_60926_(BlockBehaviour block) {
            Properties copy = new Properties(block.properties.solid);
            copy.occludes = block.properties.occludes;
            copy.strength = block.properties.strength;
            return copy;
        }

        public Properties m_60955_() {
            occludes = false;
            return this;
        }

        /**
         * Stores one value here; Minecraft's strength sets both destroy time and explosion
         * resistance.
         */
        public Properties m_60978_(float strength) {
            this.strength = strength;
            return this;
        }
    }
}
