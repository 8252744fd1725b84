// Stand-in for Minecraft's ParticleType: one kind of particle, used as is or inside an option.
package net.minecraft.core.particles;

/**
 * Minecraft's ParticleType is not itself an option; SimpleParticleType is.
 */
public class ParticleType implements ParticleOptions {
}
