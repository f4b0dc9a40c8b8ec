// Stand-in for Mojang's Axis.
package com.mojang.math;
import org.joml.Quaternionf;
public interface Axis {
	/**
	 * Only YP is defined here; Mojang's Axis also has XN, XP, YN, ZN and ZP.
	 */
	Axis YP = r -> new Quaternionf().rotationY(r);
	Quaternionf rotation(float r);
	default Quaternionf rotationDegrees(float d) { return rotation((float) Math.toRadians(d)); }
}
