// Stand-in for Immersive Engineering's DirectionUtils.
package blusunrize.immersiveengineering.api.utils;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
public class DirectionUtils {
	public static Rotation getRotationBetweenFacings(Direction from, Direction to) { return Rotation.values()[(to.get2DDataValue() - from.get2DDataValue() + 4) % 4]; }
}
