// Stand-in for Immersive Engineering's IEProperties.
package blusunrize.immersiveengineering.api;
import net.minecraft.world.level.block.state.properties.*;
public class IEProperties {
	public static final DirectionProperty FACING_HORIZONTAL = BlockStateProperties.HORIZONTAL_FACING;
	public static final BooleanProperty MULTIBLOCKSLAVE = BooleanProperty.create("multiblockslave");
}
