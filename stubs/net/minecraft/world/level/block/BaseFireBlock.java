// Stand-in for Minecraft's BaseFireBlock: gives the fire state for a spot.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BaseFireBlock extends Block {
    public BaseFireBlock(Properties properties) {
        super(properties);
    }

    /**
     * Ignores level and pos here; Minecraft gives soul fire above soul-fire base blocks.
     */
    public static BlockState m_49245_(Level level, BlockPos pos) {
        return Blocks.FIRE.m_49966_();
    }
}
