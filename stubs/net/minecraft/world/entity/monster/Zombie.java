// Stand-in for Minecraft's Zombie.
package net.minecraft.world.entity.monster;
import net.minecraft.world.entity.*;
public class Zombie extends Mob implements Enemy {
	public Zombie(EntityType<? extends Zombie> t, net.minecraft.world.level.Level l) { super(t, l); }
}
