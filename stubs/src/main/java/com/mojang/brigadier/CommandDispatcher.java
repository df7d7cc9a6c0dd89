// Stand-in for Brigadier's dispatcher (com.mojang.brigadier.CommandDispatcher): literal paths separated by spaces.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null);

    public void register(LiteralArgumentBuilder<S> command) { root.addChild(command.build()); }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandNode<S> node = root;
        for (String word : input.trim().split(" +")) {
            node = node.getChild(word);
            if (node == null) throw new CommandSyntaxException("Unknown command: " + input);
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("Incomplete command: " + input);
        // Passes an empty context, unlike Brigadier, whose context carries the source and the
        // parsed arguments.
        return node.getCommand().run(new CommandContext<>());
    }

    public CommandNode<S> getRoot() { return root; }
}
