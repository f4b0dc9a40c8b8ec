// Stand-in for Immersive Engineering's ManualHelper.
package blusunrize.immersiveengineering.api;
import blusunrize.lib.manual.*;
import java.util.function.*;
public class ManualHelper {
	public static final String CAT_HEAVY_MACHINERY = "heavy_machines";
	private static final ManualInstance MANUAL = new ManualInstance();
	public static final Supplier<ManualInstance> IE_MANUAL_INSTANCE = () -> MANUAL;
}
