// Stand-in for Minecraft 1.21.1's Bootstrap: fills the registries with the vanilla content.
package net.minecraft.server;
public final class Bootstrap {
    public static void bootStrap() {
        Object[] vanilla = {net.minecraft.world.item.Items.AIR, net.minecraft.world.level.block.entity.BlockEntityType.CHEST, net.minecraft.world.entity.EntityType.ZOMBIE, net.minecraft.sounds.SoundEvents.BEACON_AMBIENT};
    }
}
