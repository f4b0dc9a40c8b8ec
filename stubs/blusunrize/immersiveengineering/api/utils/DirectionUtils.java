// Stand-in for Immersive Engineering's DirectionUtils.
package blusunrize.immersiveengineering.api.utils;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Rotation;

public class DirectionUtils {
    public static Rotation getRotationBetweenFacings(Direction orig, Direction to) {
        if (orig.getAxis().isVertical() || to.getAxis().isVertical()) return null;
        return Rotation.values()[(to.get2DDataValue() - orig.get2DDataValue() + 4) % 4];
    }
}
