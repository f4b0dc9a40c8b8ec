// Stand-in for Minecraft 1.21.1's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;
import net.minecraft.core.Direction;
public final class BlockStateProperties {
    public static final BooleanProperty LIT = BooleanProperty.create("lit"), POWERED = BooleanProperty.create("powered"), NORTH = BooleanProperty.create("north"),
        EAST = BooleanProperty.create("east"), SOUTH = BooleanProperty.create("south"), WEST = BooleanProperty.create("west"), UP = BooleanProperty.create("up"), DOWN = BooleanProperty.create("down");
    public static final DirectionProperty FACING = DirectionProperty.create("facing", Direction.values()), HORIZONTAL_FACING = DirectionProperty.create("facing", Direction.Plane.HORIZONTAL::test);
    public static final EnumProperty<Direction.Axis> AXIS = EnumProperty.create("axis", Direction.Axis.class);
    public static final EnumProperty<DoubleBlockHalf> DOUBLE_BLOCK_HALF = EnumProperty.create("half", DoubleBlockHalf.class);
}
