// Stand-in for Brigadier's command tree node (com.mojang.brigadier.tree.CommandNode); the dispatcher's root has an empty name.
package com.mojang.brigadier.tree;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.Command;

public class CommandNode<S> {
    private final String name;
    private final Command<S> command;
    private final Map<String, CommandNode<S>> children = new HashMap<>();

    public CommandNode(String name, Command<S> command) { this.name = name; this.command = command; }

    public Command<S> getCommand() { return command; }
    public CommandNode<S> getChild(String name) { return children.get(name); }
    /**
     * A same-named child is replaced here; Brigadier merges it into the existing node.
     */
    public void addChild(CommandNode<S> node) { children.put(node.name, node); }
}
