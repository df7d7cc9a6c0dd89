// Stand-in for Brigadier's execution context (com.mojang.brigadier.context.CommandContext).
package com.mojang.brigadier.context;

public class CommandContext<S> {
    private final S source;

    public CommandContext(S source) {
        this.source = source;
    }

    public S getSource() { return source; }
}
