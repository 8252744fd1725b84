// Stand-in for Forge's ForgeRegistries: keys of the game registries Forge exposes.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Forge keeps these keys in ForgeRegistries.Keys; its fields named here are registries.
 */
public final class ForgeRegistries {
    public static final ResourceKey<Registry<Block>> BLOCKS = ResourceKey.create("root", "block");
    public static final ResourceKey<Registry<Item>> ITEMS = ResourceKey.create("root", "item");
    public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPES = ResourceKey.create("root", "block_entity_type");
}
