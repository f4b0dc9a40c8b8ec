// Stand-in for Minecraft's Bootstrap.
package net.minecraft.server;
public interface Bootstrap {
	/**
	 * Only forces four classes to load.
	 */
	static void bootStrap() { Object[] o = {net.minecraft.world.item.Items.AIR, net.minecraft.world.level.block.entity.BlockEntityType.CHEST, net.minecraft.world.entity.EntityType.ZOMBIE, net.minecraft.sounds.SoundEvents.BEACON_AMBIENT}; }
}
