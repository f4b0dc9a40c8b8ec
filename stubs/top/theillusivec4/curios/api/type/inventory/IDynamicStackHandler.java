// Stand-in for Curios' IDynamicStackHandler.
package top.theillusivec4.curios.api.type.inventory;
public interface IDynamicStackHandler extends net.neoforged.neoforge.items.IItemHandlerModifiable {}
