// Stand-in for Forge's ItemStackHandler: item slots with insert, extract and an NBT round trip.
package net.minecraftforge.items;

import java.util.Arrays;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler {
    protected final ItemStack[] stacks;

    public ItemStackHandler(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.f_41583_);
    }

    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack;
        onContentsChanged(slot);
    }

    /** Returns what did not fit. */
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack existing = stacks[slot];
        // Matches by item alone; Forge's handler also requires equal NBT tags before stacking.
        if (stack.m_41619_() || !existing.m_41619_() && existing.m_41720_() != stack.m_41720_()) {
            return stack;
        }
        int moved = Math.min(stack.getCount(), Math.min(64, stack.m_41720_().getMaxStackSize()) - existing.getCount());
        if (moved <= 0) {
            return stack;
        }
        if (!simulate) {
            stacks[slot] = new ItemStack(stack.m_41720_(), existing.getCount() + moved);
            onContentsChanged(slot);
        }
        return new ItemStack(stack.m_41720_(), stack.getCount() - moved);
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks[slot];
        int moved = Math.min(amount, existing.getCount());
        if (moved <= 0) {
            return ItemStack.f_41583_;
        }
        if (!simulate) {
            stacks[slot] = new ItemStack(existing.m_41720_(), existing.getCount() - moved);
            onContentsChanged(slot);
        }
        return new ItemStack(existing.m_41720_(), moved);
    }

    protected void onContentsChanged(int slot) {
    }

    /**
     * Keys each stack by slot number; Forge writes an Items list with Slot fields, plus a Size
     * entry that loading uses to resize.
     */
    public CompoundTag serializeNBT() {
        CompoundTag items = new CompoundTag();
        for (int slot = 0; slot < stacks.length; slot++) {
            if (!stacks[slot].m_41619_()) {
                items.m_128365_(String.valueOf(slot), stacks[slot].save());
            }
        }
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Items", items);
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        CompoundTag items = tag.m_128469_("Items");
        for (int slot = 0; slot < stacks.length; slot++) {
            stacks[slot] = items.contains(String.valueOf(slot)) ? ItemStack.of(items.m_128469_(String.valueOf(slot))) : ItemStack.f_41583_;
        }
    }
}
