package com.draratro.handler;

import com.draratro.DraraTro;
import com.draratro.block.entity.DengeninMasasiRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only mod bus subscriber: the table's floating items are drawn by its renderer, which
 * exists only once it is registered here.
 */
@Mod.EventBusSubscriber(modid = "draratro", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Registered on the client mod bus only; each table's renderer is built from a renderer
        // context, so its constructor must accept one.
        event.registerBlockEntityRenderer(DraraTro.DENGENIN_MASASI_BE.get(), DengeninMasasiRenderer::new);
    }
}
