// Stand-in for Minecraft's SoundEvents: the sounds the mod asks for.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent
            f_11692_ = new SoundEvent(),
            f_11707_ = new SoundEvent(),
            f_11737_ = new SoundEvent(),
            f_11738_ = new SoundEvent(),
            f_11770_ = new SoundEvent(),
            f_11852_ = new SoundEvent(),
            f_11874_ = new SoundEvent(),
            f_11913_ = new SoundEvent(),
            f_11983_ = new SoundEvent(),
            f_11988_ = new SoundEvent(),
            f_12009_ = new SoundEvent(),
            f_12049_ = new SoundEvent(),
            f_12090_ = new SoundEvent(),
            f_12230_ = new SoundEvent(),
            f_12317_ = new SoundEvent(),
            f_12447_ = new SoundEvent(),
            f_12477_ = new SoundEvent(),
            f_12513_ = new SoundEvent(),
            f_12540_ = new SoundEvent(),
            f_12556_ = new SoundEvent(),
            f_12558_ = new SoundEvent(),
            f_12600_ = new SoundEvent(),
            f_144139_ = new SoundEvent(),
            f_144205_ = new SoundEvent(),
            f_144209_ = new SoundEvent(),
            f_144243_ = new SoundEvent();
}
