// Stand-in for Minecraft's Blocks: air, water, ice, dirt, oak planks and fire.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    public static final Block f_50016_ = new Block(new Properties(false)), f_49990_ = new Block(new Properties(false)),
            f_50126_ = new Block(new Properties(true)), f_50493_ = new Block(new Properties(true)),
            f_50705_ = new Block(new Properties(true)), FIRE = new BaseFireBlock(new Properties(false));
}
