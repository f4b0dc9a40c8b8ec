// Stand-in for brigadier's CommandDispatcher: walks the tree, parsing literals and arguments.
package com.mojang.brigadier;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");
    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader r = new StringReader(input);
        CommandContext<S> c = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = walk(r, c, false);
        if (node.command == null) throw r.error("Unknown or incomplete command, see below for error");
        return node.command.run(c);
    }
    public List<String> getCompletionSuggestions(String input, S source) {
        StringReader r = new StringReader(input);
        CommandContext<S> c = new CommandContext<>(source);
        List<String> out = new ArrayList<>();
        try { for (ArgumentBuilder<S, ?> n : walk(r, c, true).children) if (n.requirement.test(source)) out.addAll(n.suggest(c, r.getRemaining())); } catch (CommandSyntaxException ignored) {}
        return out;
    }
    private ArgumentBuilder<S, ?> walk(StringReader r, CommandContext<S> c, boolean partial) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        while (r.canRead() && !(partial && r.getRemaining().indexOf(' ') < 0)) {
            int start = r.getCursor();
            ArgumentBuilder<S, ?> next = null;
            List<CommandSyntaxException> errors = new ArrayList<>();
            for (ArgumentBuilder<S, ?> n : node.children) {
                if (!n.requirement.test(c.getSource())) continue;
                r.setCursor(start);
                try {
                    if (!n.parse(r, c)) continue;
                    if (r.canRead() && r.peek() != ' ') throw r.error("Expected whitespace to end one argument, but found trailing data");
                    next = n;
                    break;
                } catch (CommandSyntaxException e) { errors.add(e); }
            }
            if (next == null) {
                r.setCursor(start);
                if (errors.size() == 1) throw errors.get(0);
                throw r.error(node == root ? "Unknown or incomplete command, see below for error" : "Incorrect argument for command");
            }
            node = next;
            if (r.canRead()) r.skip();
        }
        return node;
    }
}
