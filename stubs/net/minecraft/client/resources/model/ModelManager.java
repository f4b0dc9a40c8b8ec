// Stand-in for Minecraft 1.21.1's ModelManager: models hold no geometry.
package net.minecraft.client.resources.model;
import java.util.*;
public class ModelManager {
    public final Set<ModelResourceLocation> models = new HashSet<>();
    private final BakedModel missing = new BakedModel() {}, baked = new BakedModel() {};
    public BakedModel getModel(ModelResourceLocation m) { return models.contains(m) ? baked : missing; }
}
