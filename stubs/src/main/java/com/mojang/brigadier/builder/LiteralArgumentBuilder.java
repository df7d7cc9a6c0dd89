// Stand-in for Brigadier's literal builder (com.mojang.brigadier.builder.LiteralArgumentBuilder).
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

public class LiteralArgumentBuilder<S> {
    private final String literal;
    private final List<CommandNode<S>> arguments = new ArrayList<>();
    private Command<S> command;

    private LiteralArgumentBuilder(String literal) { this.literal = literal; }

    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> argument) { arguments.add(argument.build()); return this; }

    public LiteralArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }

    public CommandNode<S> build() {
        CommandNode<S> node = new CommandNode<>(literal, command);
        // Children with the same name overwrite each other here, while Brigadier merges a
        // duplicate literal into the existing node.
        arguments.forEach(node::addChild);
        return node;
    }
}
