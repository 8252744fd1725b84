// Stand-in for Minecraft's TagKey: a named tag with the entries the game's data puts in it.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location, Set<ResourceKey<T>> values) {
}
