// Stand-in for Jade's IWailaClientRegistration.
package snownee.jade.api;
public interface IWailaClientRegistration { void registerBlockComponent(IBlockComponentProvider p, Class<? extends net.minecraft.world.level.block.Block> c); }
