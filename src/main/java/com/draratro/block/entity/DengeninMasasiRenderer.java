/*
 * Draws each non-empty slot of the table's inventory as a spinning, half-size item 1.2 above the
 * block's base. Slot 0 sits at x 0.5, z 0.2, and slots 1 and 2 sit at x 0.2 and 0.8, z 0.7. It
 * reads the client copy of the inventory that the block entity syncs.
 */
package com.draratro.block.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class DengeninMasasiRenderer implements BlockEntityRenderer<DengeninMasasiBlockEntity> {

    public DengeninMasasiRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(DengeninMasasiBlockEntity pBlockEntity, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBufferSource, int pCombinedLight, int pCombinedOverlay) {
        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();

        for (int i = 0; i < 3; i++) {
            ItemStack stack = pBlockEntity.inventory.getStackInSlot(i);
            if (!stack.m_41619_()) {
                // Each item gets its own push/pop pair so its translation, rotation and scale do
                // not carry over to the next slot.
                pPoseStack.m_85836_();

                // Pozisyon Ayarı (her slot bloğun üstünde ayrı bir noktada)
                if (i == 0) { // ARKADA DURAN
                    pPoseStack.m_85837_(0.5, 1.2, 0.2);
                } else if (i == 1) { // SOLDA
                    pPoseStack.m_85837_(0.2, 1.2, 0.7);
                } else if (i == 2) { // SAĞDA
                    pPoseStack.m_85837_(0.8, 1.2, 0.7);
                }

                // Dönme Efekti
                long time = System.currentTimeMillis();
                // The remainder of the wall-clock milliseconds is 0 to 3599, so dividing by 10
                // gives 0 to 359.9 degrees: one full turn every 3.6 seconds, with a remainder of
                // 1800 giving 180°. All items share the same angle.
                float rotation = (time % 3600) / 10.0f;
                pPoseStack.m_252781_(Axis.f_252436_.m_252977_(rotation));
                // Scaling after rotation halves the item around the point already translated to,
                // so the slot positions are unaffected.
                pPoseStack.m_85841_(0.5f, 0.5f, 0.5f);

                itemRenderer.m_269128_(stack, ItemDisplayContext.FIXED, pCombinedLight, pCombinedOverlay, pPoseStack, pBufferSource, pBlockEntity.m_58904_(), 1);

                pPoseStack.m_85849_();
            }
        }
    }
}
