// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;
import net.minecraft.core.*;
import static net.minecraft.core.Direction.*;
public class BlockStateProperties {
	public static final BooleanProperty LIT = new BooleanProperty();
	public static final DirectionProperty FACING = new DirectionProperty(values()), HORIZONTAL_FACING = new DirectionProperty(NORTH, SOUTH, WEST, EAST);
	public static final EnumProperty<Direction.Axis> AXIS = EnumProperty.create("axis", Direction.Axis.class);
	public static final EnumProperty<DoubleBlockHalf> DOUBLE_BLOCK_HALF = EnumProperty.create("half", DoubleBlockHalf.class);
}
