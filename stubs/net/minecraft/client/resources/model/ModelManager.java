// Stand-in for Minecraft's ModelManager.
package net.minecraft.client.resources.model;
import java.util.*;
public class ModelManager {
	public final Set<ModelResourceLocation> models = new HashSet<>();
	final BakedModel missing = new BakedModel() {};
	/**
	 * Gives a new empty model per call for known locations.
	 */
	public BakedModel getModel(ModelResourceLocation m) { return models.contains(m) ? new BakedModel() {} : missing; }
}
