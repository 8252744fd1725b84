/*
 * Holds the table's three-slot inventory and handles one item per interaction, turning set
 * combinations of staffs into a new staff. onRightClick places one item from the hand into the
 * lowest empty slot, or with an empty hand returns the item in the highest filled slot. Each
 * placement runs checkCrafting, which tests three recipes through the order-insensitive hasItems.
 * On a match it clears every slot and spawns the result above the block. The inventory is saved
 * under the "inventory" key and reaches clients through the update packet and tag.
 */
package com.draratro.block.entity;

import com.draratro.DraraTro;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

public class DengeninMasasiBlockEntity extends BlockEntity {

    // 3 slotluk envanter
    public final ItemStackHandler inventory = new ItemStackHandler(3) {
        // This runs once per slot write, including each of the three setStackInSlot calls in
        // doCraft, so one craft triggers three update calls.
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
            if (f_58857_ != null && !f_58857_.f_46443_) {
                // The old and new state passed are the same, so the call only pushes the block
                // entity's data out, with flag 3.
                f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
            }
        }
    };

    public DengeninMasasiBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(DraraTro.DENGENIN_MASASI_BE.get(), pPos, pBlockState);
    }

    // Sağ tıklama mantığı: Ekle veya Çıkar
    public void onRightClick(Player player, InteractionHand hand) {
        ItemStack heldItem = player.m_21120_(hand);

        if (heldItem.m_41619_()) {
            // ELİ BOŞ -> Eşyayı geri al (Son eklenen/En üstteki eşyayı)
            // 0,1,2 sıralı olduğu için tersten bakalım (2 -> 1 -> 0)
            for (int i = 2; i >= 0; i--) {
                // Searching from slot 2 down makes retrieval last-in-first-out: with slots [fire,
                // empty, ice], an empty-hand click returns the ice and the next one returns the
                // fire.
                ItemStack stack = inventory.getStackInSlot(i);
                if (!stack.m_41619_()) {
                    ItemStack extracted = inventory.extractItem(i, 1, false);
                    player.m_21008_(hand, extracted);
                    break; // Sadece 1 tane çek
                }
            }
        } else {
            // ELİNDE ŞEY VAR -> Boşluğa koy
            for (int i = 0; i < 3; i++) {
                // Slots fill in order 0, 1, 2; when all three are occupied no slot matches and the
                // held stack is left untouched.
                if (inventory.getStackInSlot(i).m_41619_()) {
                    inventory.insertItem(i, heldItem.m_41620_(1), false);
                    // Crafting is checked only after an insertion, never after an item is removed.
                    checkCrafting(); // Eşya konunca craft et
                    break;
                }
            }
        }
    }

    /**
     * The three recipes use disjoint sets of items and each must match all three slots, so at most
     * one can match a given inventory.
     */
    private void checkCrafting() {
        // Ateş + Elektrik + Buz -> Yıkım
        if (hasItems(DraraTro.FIRE_STAFF.get(), DraraTro.LIGHTNING_STAFF.get(), DraraTro.ICE_STAFF.get())) {
            doCraft(DraraTro.DESTRUCTION_STAFF.get());
        }
        // Hava + Toprak + Su -> Yaratım
        else if (hasItems(DraraTro.AIR_STAFF.get(), DraraTro.EARTH_STAFF.get(), DraraTro.WATER_STAFF.get())) {
            doCraft(DraraTro.CREATION_STAFF.get());
        }
        // Yıkım + Yaratım -> Yaradan (Ultimate)
        else if (hasItems(DraraTro.DESTRUCTION_STAFF.get(), DraraTro.CREATION_STAFF.get(), Items.f_41852_)) {
            doCraft(DraraTro.ULTIMATE_STAFF.get());
        }
    }

    /**
     * Each required item is removed once from a copy of the slot items, and List.remove drops a
     * single occurrence. So slots [ice, fire, lightning] match (fire, lightning, ice), while
     * [fire, fire, ice] fail at lightning. With three slots and three removals, success means the
     * slots hold exactly the required items in any order.
     */
    private boolean hasItems(Item i1, Item i2, Item i3) {
        List<Item> current = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            current.add(inventory.getStackInSlot(i).m_41720_());
        }

        // Listelerin eşleşip eşleşmediğini kontrol et (Sıra önemsiz)
        List<Item> required = new ArrayList<>();
        required.add(i1); required.add(i2); required.add(i3);

        for (Item req : required) {
            if (!current.remove(req)) return false; // Eşya yoksa false
        }
        return true;
    }

    /**
     * Slots are cleared before anything else, so a second check cannot match the same ingredients
     * again. The result spawns centred in x and z, 1.2 above the block's base.
     */
    private void doCraft(Item result) {
        // Malzemeleri sil
        for (int i = 0; i < 3; i++) inventory.setStackInSlot(i, ItemStack.f_41583_);

        // Efekt
        if (f_58857_ != null) {
            f_58857_.m_5594_(null, f_58858_, SoundEvents.f_12513_, SoundSource.BLOCKS, 1.0f, 1.0f);
            // Yeni asayı bloğun üstünde yarat
            if (!f_58857_.f_46443_) {
                ItemEntity itemEntity = new ItemEntity(
                        f_58857_, f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 1.2, f_58858_.m_123343_() + 0.5, new ItemStack(result)
                );
                f_58857_.m_7967_(itemEntity);
            }
        }
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        // The "inventory" key must match the one read in m_142466_; renaming it in only one method
        // loses saved contents on reload.
        pTag.m_128365_("inventory", inventory.serializeNBT());
        super.m_183515_(pTag);
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        inventory.deserializeNBT(pTag.m_128469_("inventory"));
    }

    // --- Client Sync (Render için lazım) ---
    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        // The packet is built from this entity and carries the data from m_5995_. That data
        // includes the inventory, which the client-side renderer reads.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        return m_187482_();
    }
}
