// Stand-in for Immersive Engineering's manual Tree.
package blusunrize.lib.manual;

import java.util.*;
import java.util.stream.Stream;

public class Tree<NT, LT> {
    public static class InnerNode<NT, LT> {
        private final Map<NT, InnerNode<NT, LT>> children = new LinkedHashMap<>();
        private final List<LT> leaves = new ArrayList<>();
        public InnerNode<NT, LT> getOrCreateSubnode(NT data) { return children.computeIfAbsent(data, d -> new InnerNode<>()); }
        public void addNewLeaf(LT leaf) { leaves.add(leaf); }
        public Stream<LT> leafStream() { return Stream.concat(leaves.stream(), children.values().stream().flatMap(InnerNode::leafStream)); }
    }
}
