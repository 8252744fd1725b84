/*
 * Defines three key mappings that default to R, C and X under the gameplay controls category and
 * registers them through RegisterKeyMappingsEvent. ClientEvents polls these same static instances
 * on every client tick.
 */
package com.draratro.handler;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * RegisterKeyMappingsEvent is posted on the mod bus, so this class subscribes there rather than to
 * the Forge bus.
 */
@Mod.EventBusSubscriber(modid = "draratro", bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeyBindingHandler {
    /**
     * R, C and X are the defaults a player can rebind in the controls menu.
     */
    public static final KeyMapping R_KEY = new KeyMapping(
            "key.draratro.r",
            GLFW.GLFW_KEY_R,
            "key.categories.gameplay"
    );

    public static final KeyMapping C_KEY = new KeyMapping(
            "key.draratro.c",
            GLFW.GLFW_KEY_C,
            "key.categories.gameplay"
    );

    public static final KeyMapping X_KEY = new KeyMapping(
            "key.draratro.x",
            GLFW.GLFW_KEY_X,
            "key.categories.gameplay"
    );

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(R_KEY);
        event.register(C_KEY);
        event.register(X_KEY);
    }
}
