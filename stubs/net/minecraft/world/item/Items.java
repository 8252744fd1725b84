// Stand-in for Minecraft's Items: the air item, which an empty stack holds.
package net.minecraft.world.item;

public final class Items {
    public static final Item f_41852_ = new Item(new Item.Properties());
}
