// Stand-in for Brigadier's execution context (com.mojang.brigadier.context.CommandContext).
package com.mojang.brigadier.context;

public class CommandContext<S> {}
