// Stand-in for Immersive Engineering's ManualInstance.
package blusunrize.lib.manual;
import java.util.stream.*;
import net.minecraft.resources.*;
public class ManualInstance {
	final Tree.InnerNode<ResourceLocation, ManualEntry> r = new Tree.InnerNode<>();
	public Tree.InnerNode<ResourceLocation, ManualEntry> getRoot() { return r; }
	public void addEntry(Tree.InnerNode<ResourceLocation, ManualEntry> n, ManualEntry e) { n.leaves.add(e); }
	public Stream<ManualEntry> getAllEntries() { return r.all(); }
}
