// Stand-in for Minecraft 1.21.1's DamageSources.
package net.minecraft.world.damagesource;
import net.minecraft.world.entity.Entity;
public class DamageSources {
    public DamageSource generic() { return new DamageSource("generic", null, null, false); }
    public DamageSource magic() { return new DamageSource("magic", null, null, false); }
    public DamageSource genericKill() { return new DamageSource("genericKill", null, null, true); }
    public DamageSource explosion(Entity direct, Entity causing) { return new DamageSource("explosion", direct, causing, false); }
}
