// Stand-in for Minecraft's chat component (net.minecraft.network.chat.Component): contents, style and siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.contents.PlainTextContents;
import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component {
    ComponentContents getContents();

    Style getStyle();

    List<Component> getSiblings();

    static MutableComponent literal(String text) { return new MutableComponent(new PlainTextContents(text)); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(new TranslatableContents(key, args)); }
    static MutableComponent empty() { return new MutableComponent(PlainTextContents.EMPTY); }

    default String getString() {
        StringBuilder out = new StringBuilder(getContents().resolve());
        for (Component sibling : getSiblings()) out.append(sibling.getString());
        return out.toString();
    }

    default List<Component> toFlatList() {
        List<Component> out = new ArrayList<>();
        flatten(this, Style.EMPTY, out);
        return out;
    }

    private static void flatten(Component component, Style parent, List<Component> out) {
        Style style = component.getStyle().applyTo(parent);
        // A translated text becomes one part here, so the styles on its component arguments are
        // lost; the game visits those arguments as separate styled parts.
        String text = component.getContents().resolve();
        if (!text.isEmpty()) out.add(literal(text).setStyle(style));
        for (Component sibling : component.getSiblings()) flatten(sibling, style, out);
    }
}
