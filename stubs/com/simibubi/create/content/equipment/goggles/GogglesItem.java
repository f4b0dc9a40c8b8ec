// Stand-in for Create's GogglesItem.
package com.simibubi.create.content.equipment.goggles;
public class GogglesItem extends net.minecraft.world.item.Item {
	public GogglesItem(Properties p) { super(p); }
	/**
	 * Checks only the head slot; Create's version also consults its registered wearing predicates.
	 */
	public static boolean isWearingGoggles(net.minecraft.world.entity.player.Player p) { return p.getItemBySlot(net.minecraft.world.entity.EquipmentSlot.HEAD).getItem() instanceof GogglesItem; }
}
