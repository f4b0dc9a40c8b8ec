// Stand-in for Create's GogglesItem.
package com.simibubi.create.content.equipment.goggles;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;

public class GogglesItem extends Item implements Equipable {
    public GogglesItem(Properties properties) { super(properties); }
    @Override public EquipmentSlot getEquipmentSlot() { return EquipmentSlot.HEAD; }
    public static boolean isWearingGoggles(Player player) { return player.getItemBySlot(EquipmentSlot.HEAD).getItem() instanceof GogglesItem; }
}
