/*
 * A block whose state lives in a DengeninMasasiBlockEntity, created fresh for each placed block.
 * Player interaction is passed to that entity's onRightClick only where f_46443_ is false. When
 * the block is replaced by a different block, the entity's three stored stacks are spawned as item
 * entities at the block's centre.
 */
package com.draratro.block;

import com.draratro.block.entity.DengeninMasasiBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class DengeninMasasiBlock extends BaseEntityBlock {

    public DengeninMasasiBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        // BaseEntityBlock does not draw the block model by default, so MODEL is returned to keep
        // the table's model visible under the items drawn by DengeninMasasiRenderer.
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Inventory changes happen only on this side; the inventory's change hook then sends a
        // block update so the other side's copy follows.
        if (!pLevel.f_46443_) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if (entity instanceof DengeninMasasiBlockEntity masasiEntity) {
                // Tıklama işlemini Entity'ye devret
                masasiEntity.onRightClick(pPlayer, pHand);
            }
        }
        // The same f_46443_ flag is passed on whether or not a matching block entity was found, so
        // the click is reported handled in every case.
        return InteractionResult.m_19078_(pLevel.f_46443_);
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // When the table is broken or replaced, the stored items drop at its centre instead of
        // being lost with the block entity.
        if (!pState.m_60713_(pNewState.m_60734_()) && pLevel.m_7702_(pPos) instanceof DengeninMasasiBlockEntity masasiEntity) {
            // Loops over three slots to match the ItemStackHandler(3) in the block entity; a
            // larger inventory would need this bound raised too.
            for (int i = 0; i < 3; i++) {
                ItemStack stack = masasiEntity.inventory.getStackInSlot(i);
                if (!stack.m_41619_()) {
                    pLevel.m_7967_(new ItemEntity(pLevel, pPos.m_123341_() + 0.5, pPos.m_123342_() + 0.5, pPos.m_123343_() + 0.5, stack));
                }
            }
        }
        // super runs after the drop loop so that the block entity can still be read at pPos while
        // its slots are emptied onto the ground.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // Starts with an empty inventory; saved contents are restored later through the entity's
        // m_142466_.
        return new DengeninMasasiBlockEntity(pPos, pState);
    }
}
