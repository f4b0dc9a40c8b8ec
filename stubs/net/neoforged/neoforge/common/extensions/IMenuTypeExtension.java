// Stand-in for NeoForge's IMenuTypeExtension.
package net.neoforged.neoforge.common.extensions;
import net.minecraft.world.inventory.*;
/**
 * The factory is ignored here.
 */
public interface IMenuTypeExtension { static <T extends AbstractContainerMenu> MenuType<T> create(net.neoforged.neoforge.network.IContainerFactory<T> f) { return new MenuType<>(); } }
