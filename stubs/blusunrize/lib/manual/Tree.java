// Stand-in for Immersive Engineering's manual Tree.
package blusunrize.lib.manual;
import java.util.*;
import java.util.stream.*;
public class Tree<NT, LT> {
	public static class InnerNode<NT, LT> {
		private final Map<NT, InnerNode<NT, LT>> c = new LinkedHashMap<>();
		final List<LT> leaves = new ArrayList<>();
		public InnerNode<NT, LT> getOrCreateSubnode(NT k) { return c.computeIfAbsent(k, d -> new InnerNode<>()); }
		Stream<LT> all() { return Stream.concat(leaves.stream(), c.values().stream().flatMap(InnerNode::all)); }
	}
}
