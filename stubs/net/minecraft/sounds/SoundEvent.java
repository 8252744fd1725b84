// Stand-in for Minecraft's SoundEvent: one sound a level can be asked to play.
package net.minecraft.sounds;

public class SoundEvent {
}
