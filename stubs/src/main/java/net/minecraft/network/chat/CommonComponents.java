// Stand-in for Minecraft's shared GUI texts (net.minecraft.network.chat.CommonComponents).
package net.minecraft.network.chat;

public final class CommonComponents {
    public static final Component OPTION_ON = Component.translatable("options.on");
    public static final Component OPTION_OFF = Component.translatable("options.off");
    public static final Component GUI_DONE = Component.translatable("gui.done");

    public static MutableComponent optionStatus(Component name, boolean on) { return Component.translatable("options.generic_value", name, on ? OPTION_ON : OPTION_OFF); }
}
