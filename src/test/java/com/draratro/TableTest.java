/*
 * Checks the three-slot table: a click puts one item in or takes one out, matching slots craft a
 * result, and the inventory is saved and sent to clients and drawn by the client renderer. place
 * sets the table block at POS and returns the block entity found there. click puts a stack in the
 * main hand and runs the block's use call as a hit on the top face. slots reads the item in each
 * of slots 0 to 2. Each test starts a fresh Host.
 */
package com.draratro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draratro.block.entity.DengeninMasasiBlockEntity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Host;

class TableTest {
    static final BlockPos POS = new BlockPos(2, 64, 2);
    Host host;

    @BeforeEach
    void open() throws Exception {
        host = Host.start();
    }

    static DengeninMasasiBlockEntity place(Level level) {
        level.m_46597_(POS, DraraTro.DENGENIN_MASASI.get().m_49966_());
        // The cast fails if the level has not created a DengeninMasasiBlockEntity at POS.
        return (DengeninMasasiBlockEntity) level.m_7702_(POS);
    }

    /**
     * Returns the block's result, which the tests expect to be CONSUME on the server and SUCCESS
     * on the client.
     */
    static InteractionResult click(Player player, ItemStack held) {
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        return DraraTro.DENGENIN_MASASI.get().m_6227_(DraraTro.DENGENIN_MASASI.get().m_49966_(), player.m_9236_(), POS, player,
                InteractionHand.MAIN_HAND, new BlockHitResult(POS, Direction.UP));
    }

    static List<Item> slots(DengeninMasasiBlockEntity table) {
        return List.of(0, 1, 2).stream().map(slot -> table.inventory.getStackInSlot(slot).m_41720_()).toList();
    }

    @Test
    void putsOneItemIntoTheFirstEmptySlotAndTakesTheLastBack() {
        DengeninMasasiBlockEntity table = place(host.serverLevel);
        Item binder = DraraTro.BINDER_OF_BALANCE.get();
        ItemStack held = new ItemStack(binder, 5);
        // Two clicks with five binders each move one binder into the next empty slot: 3 stay in
        // hand, slots 0 and 1 hold one each, and slot 2 stays empty.
        assertEquals(InteractionResult.CONSUME, click(host.serverPlayer, held));
        click(host.serverPlayer, held);
        assertEquals(3, held.getCount());
        assertTrue(table.inventory.getStackInSlot(2).m_41619_());
        assertEquals(1, table.inventory.getStackInSlot(1).getCount());

        // An empty hand takes back the last filled slot, slot 1, and leaves slot 0 as it was.
        click(host.serverPlayer, ItemStack.f_41583_);
        assertEquals(1, host.serverPlayer.m_21205_().getCount());
        assertTrue(table.inventory.getStackInSlot(1).m_41619_());
        assertEquals(binder, table.inventory.getStackInSlot(0).m_41720_());
        // Removing the block drops what is left, so the newest entity is an item entity holding
        // the binder from slot 0.
        host.serverLevel.m_46597_(POS, Blocks.f_50016_.m_49966_());
        assertEquals(binder, ((ItemEntity) host.serverLevel.entities.get(host.serverLevel.entities.size() - 1)).getItem().m_41720_());

        DengeninMasasiBlockEntity clientTable = place(host.clientLevel);
        // On the client the click reports SUCCESS but neither fills the table nor takes the held
        // item.
        assertEquals(InteractionResult.SUCCESS, click(host.player, new ItemStack(binder)));
        assertTrue(clientTable.inventory.getStackInSlot(0).m_41619_());
        assertEquals(1, host.player.m_21205_().getCount());
    }

    @Test
    void craftsTheThreeRecipesInAnyOrderAndKeepsOtherItems() {
        DengeninMasasiBlockEntity table = place(host.serverLevel);
        List<List<Item>> recipes = List.of(
                List.of(DraraTro.ICE_STAFF.get(), DraraTro.FIRE_STAFF.get(), DraraTro.LIGHTNING_STAFF.get(), DraraTro.DESTRUCTION_STAFF.get()),
                List.of(DraraTro.WATER_STAFF.get(), DraraTro.AIR_STAFF.get(), DraraTro.EARTH_STAFF.get(), DraraTro.CREATION_STAFF.get()),
                List.of(DraraTro.CREATION_STAFF.get(), DraraTro.DESTRUCTION_STAFF.get(), DraraTro.ULTIMATE_STAFF.get()));
        for (List<Item> recipe : recipes) {
            // Every item but the last in a recipe is clicked in, and the last item is the expected
            // result.
            recipe.subList(0, recipe.size() - 1).forEach(item -> click(host.serverPlayer, new ItemStack(item)));
            assertTrue(table.inventory.getStackInSlot(0).m_41619_() && table.inventory.getStackInSlot(1).m_41619_());
            ItemEntity dropped = (ItemEntity) host.serverLevel.entities.get(host.serverLevel.entities.size() - 1);
            assertEquals(recipe.get(recipe.size() - 1), dropped.getItem().m_41720_());
            // The result drops at the block's centre, 1.2 above its base: (2.5, 65.2, 2.5) for POS
            // (2, 64, 2).
            assertEquals(List.of(2.5, 65.2, 2.5), List.of(dropped.m_20185_(), dropped.m_20186_(), dropped.m_20189_()));
        }
        // Each craft plays f_12513_ once, three times in all.
        assertEquals(3, host.serverLevel.sounds.stream().filter(sound -> sound == SoundEvents.f_12513_).count());

        List<Item> noRecipe = List.of(DraraTro.FIRE_STAFF.get(), DraraTro.FIRE_STAFF.get(), DraraTro.ICE_STAFF.get());
        // Two fire staffs and an ice staff match no recipe, so they stay in click order and no
        // entity is added.
        noRecipe.forEach(item -> click(host.serverPlayer, new ItemStack(item)));
        assertEquals(noRecipe, slots(table));
        assertEquals(4, host.serverLevel.entities.size());
    }

    @Test
    void savesTheInventoryAndSendsItToClients() {
        DengeninMasasiBlockEntity table = place(host.serverLevel);
        click(host.serverPlayer, new ItemStack(DraraTro.FIRE_STAFF.get()));
        click(host.serverPlayer, new ItemStack(DraraTro.AIR_STAFF.get()));
        // The saved tag holds the inventory, and a fresh block entity loaded from it shows the
        // same slots.
        CompoundTag saved = table.m_187482_();
        assertTrue(saved.contains("inventory"));

        DengeninMasasiBlockEntity loaded = DraraTro.DENGENIN_MASASI_BE.get().create(POS, table.m_58900_());
        loaded.m_142466_(saved);
        assertEquals(slots(table), slots(loaded));
        DengeninMasasiBlockEntity synced = DraraTro.DENGENIN_MASASI_BE.get().create(POS, table.m_58900_());
        // The update packet's tag restores the same slots, and the m_5995_ tag also holds the
        // inventory.
        synced.m_142466_(((ClientboundBlockEntityDataPacket) table.m_58483_()).getTag());
        assertEquals(slots(table), slots(synced));
        assertTrue(table.m_5995_().contains("inventory"));
    }

    @Test
    @SuppressWarnings("unchecked")
    void registeredRendererDrawsEachFilledSlotAtItsOffsetAtHalfSize() {
        DengeninMasasiBlockEntity table = place(host.clientLevel);
        table.inventory.setStackInSlot(0, new ItemStack(DraraTro.FIRE_STAFF.get()));
        table.inventory.setStackInSlot(2, new ItemStack(DraraTro.ICE_STAFF.get()));
        ItemRenderer items = Minecraft.m_91087_().m_91291_();
        items.drawn.clear();
        // The renderer comes from Host.RENDERERS, so this check also proves ClientModEvents
        // registered it.
        var renderer = (BlockEntityRenderer<DengeninMasasiBlockEntity>) Host.RENDERERS.get(DraraTro.DENGENIN_MASASI_BE.get());
        renderer.m_6922_(table, 0, new PoseStack(), null, 0, 0);

        // Only filled slots are drawn, in slot order, so the empty slot 1 is skipped.
        assertEquals(List.of(DraraTro.FIRE_STAFF.get(), DraraTro.ICE_STAFF.get()), items.drawn.stream().map(d -> d.stack().m_41720_()).toList());
        // Slot 0 is drawn at (0.5, 1.2, 0.2) and slot 2 at (0.8, 1.2, 0.7), and items are drawn at
        // half size in x and y.
        assertEquals(new Vector3f(0.5f, 1.2f, 0.2f), items.drawn.get(0).pose().getTranslation(new Vector3f()));
        assertEquals(new Vector3f(0.8f, 1.2f, 0.7f), items.drawn.get(1).pose().getTranslation(new Vector3f()));
        Vector3f scale = items.drawn.get(1).pose().getScale(new Vector3f());
        assertEquals(0.5f, scale.x, 1e-5);
        assertEquals(0.5f, scale.y, 1e-5);
    }
}
