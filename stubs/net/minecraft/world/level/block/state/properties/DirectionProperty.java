// Stand-in for Minecraft's DirectionProperty.
package net.minecraft.world.level.block.state.properties;
import net.minecraft.core.*;
public class DirectionProperty extends EnumProperty<Direction> {
	DirectionProperty(Direction... v) { super(java.util.List.of(v)); }
}
