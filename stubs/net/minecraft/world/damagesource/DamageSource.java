// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;
public record DamageSource(String getMsgId, boolean bypassesInvulnerability) {}
