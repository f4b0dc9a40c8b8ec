// Stand-in for Jade's IPluginConfig.
package snownee.jade.api.config;
public interface IPluginConfig { boolean get(net.minecraft.resources.ResourceLocation k); }
