// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;
public interface ParticleTypes {
	ParticleOptions ENCHANT = new ParticleOptions() {}, END_ROD = new ParticleOptions() {};
}
