// Stand-in for Immersive Engineering's ManualInstance.
package blusunrize.lib.manual;

import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

public class ManualInstance {
    private final Tree.InnerNode<ResourceLocation, ManualEntry> root = new Tree.InnerNode<>();
    public Tree.InnerNode<ResourceLocation, ManualEntry> getRoot() { return root; }
    public void addEntry(Tree.InnerNode<ResourceLocation, ManualEntry> node, ManualEntry entry) { node.addNewLeaf(entry); }
    public Stream<ManualEntry> getAllEntries() { return root.leafStream(); }
}
