// Stand-in for Jade's IBlockComponentProvider.
package snownee.jade.api;
public interface IBlockComponentProvider { void appendTooltip(ITooltip t, BlockAccessor a, snownee.jade.api.config.IPluginConfig c); net.minecraft.resources.ResourceLocation getUid(); }
