// Stand-in for brigadier's CommandDispatcher.
package com.mojang.brigadier;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import java.util.*;
public class CommandDispatcher<S> {
	static final String U = "Unknown or incomplete command, see below for error";
	final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");
	/**
	 * Returns nothing and keeps the tree as builders, while brigadier's register builds the node
	 * and returns the resulting LiteralCommandNode.
	 */
	public void register(LiteralArgumentBuilder<S> c) { root.then(c); }
	public int execute(String in, S s) throws CommandSyntaxException {
		var r = new StringReader(in);
		var c = new CommandContext<>(s, new HashMap<>());
		ArgumentBuilder<S, ?> node = root;
		while (r.canRead()) {
			int at = r.cursor;
			ArgumentBuilder<S, ?> next = null;
			List<CommandSyntaxException> es = new ArrayList<>();
			for (var n : node.children) if (next == null && n.requirement.test(s)) try {
				r.cursor = at;
				if (n.type == null) { if (!r.readUntilSpace().equals(n.name)) continue; } else c.args().put(n.name, n.type.parse(r));
				if (r.canRead() && r.peek() != ' ') throw r.error("Expected whitespace to end one argument, but found trailing data");
				next = n;
			} catch (CommandSyntaxException e) { es.add(e); }
			if (next == null) { r.cursor = at; throw es.size() == 1 ? es.get(0) : r.error(node == root ? U : "Incorrect argument for command"); }
			node = next;
			if (r.canRead()) r.cursor++;
		}
		if (node.command == null) throw r.error(U);
		return node.command.run(c);
	}
}
