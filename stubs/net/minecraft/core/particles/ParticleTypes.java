// Stand-in for Minecraft's ParticleTypes: the particle kinds the mod asks for; f_123794_ is the block kind.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleType
            f_123744_ = new ParticleType(),
            f_123747_ = new ParticleType(),
            f_123748_ = new ParticleType(),
            f_123751_ = new ParticleType(),
            f_123755_ = new ParticleType(),
            f_123759_ = new ParticleType(),
            f_123760_ = new ParticleType(),
            f_123765_ = new ParticleType(),
            f_123769_ = new ParticleType(),
            f_123771_ = new ParticleType(),
            f_123794_ = new ParticleType(),
            f_123796_ = new ParticleType(),
            f_123799_ = new ParticleType(),
            f_123804_ = new ParticleType(),
            f_123810_ = new ParticleType(),
            f_123813_ = new ParticleType(),
            f_175821_ = new ParticleType(),
            f_175827_ = new ParticleType(),
            f_175830_ = new ParticleType();
}
