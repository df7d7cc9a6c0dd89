/*
 * Checks how item tooltips and slot count labels treat stacks marked as compacted by a plain lore
 * line, and where the repair cost line goes. Each test builds stacks with chosen lore through
 * stack. It reads tooltip lines as plain strings and slot labels as text plus hex colour, and
 * flips the item settings between assertions. reset turns both switches back on after every test,
 * so the next one starts from the same state.
 */
package io.github.nordarel.civmod.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.github.nordarel.civmod.CivMod;
import io.github.nordarel.civmod.TestClient;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemLore;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ItemMixinTest {
    private final Minecraft mc = TestClient.boot();
    private final ItemSettings items = CivMod.config().items();

    @AfterEach
    void reset() {
        items.setCratesAreCompacted(true);
        items.setShowRepairCost(true);
    }

    private static ItemStack stack(Item item, int count, Component... lore) {
        ItemStack stack = new ItemStack(item, count);
        // The lore component is set even when no lines are given, so stack(item, n) carries an
        // empty lore list.
        stack.set(DataComponents.LORE, new ItemLore(List.of(lore)));
        return stack;
    }

    private static List<String> tooltip(ItemStack stack) {
        // Flattening with getString drops all styling, so a styled line and a plain line with the
        // same words look alike in these strings.
        return stack.getTooltipLines().stream().map(Component::getString).toList();
    }

    /** Count labels of slot draws, as "text colour". */
    private List<String> labels(ItemStack... stacks) {
        // A fresh extractor per call means texts holds only the labels drawn for these stacks, in
        // draw order. A stack that draws no label adds nothing, which is how an empty result is
        // read.
        GuiGraphicsExtractor g = new GuiGraphicsExtractor(mc.guiWidth, mc.guiHeight);
        for (ItemStack stack : stacks) g.itemDecorations(mc.font, stack, 0, 0);
        return g.texts.stream().map(t -> t.string() + " " + Integer.toHexString(t.color())).toList();
    }

    @Test
    void compactedStacksShowUncompactedCountAndColouredLabel() {
        Component compacted = Component.literal("Compacted Item");
        // Three compacted cobblestone read as 3 x 64 = 192 uncompacted, and the added line comes
        // after the lore.
        assertEquals(List.of("Cobblestone", "Compacted Item", "192 uncompacted"), tooltip(stack(Items.COBBLESTONE, 3, compacted)));
        // Two compacted swords read as 16; only the fourth tooltip line is checked.
        assertEquals("16 uncompacted", tooltip(stack(Items.DIAMOND_SWORD, 2, compacted)).get(3));
        // A lore line with its own style does not count.
        ItemStack styled = stack(Items.COBBLESTONE, 3, Component.literal("Compacted Item").withStyle(ChatFormatting.ITALIC));
        // Only the name and the italic line remain, with no uncompacted line added.
        assertEquals(2, tooltip(styled).size());
        // A styled line before the plain marker is skipped, not taken as the answer.
        assertEquals(List.of("Cobblestone", "Sharp", "Compacted Item", "64 uncompacted"),
                tooltip(stack(Items.COBBLESTONE, 1, Component.literal("Sharp").withStyle(ChatFormatting.ITALIC), compacted)));
        Component crate = Component.literal("Crate");
        // With the crate switch on, a Crate line counts the same as the compacted marker: 2 x 64 =
        // 128.
        assertEquals(List.of("Cobblestone", "Crate", "128 uncompacted"), tooltip(stack(Items.COBBLESTONE, 2, crate)));
        // Marked stacks get a count label even at count 1, and both share one colour. The styled
        // stack gets an ordinary "3" in opaque white.
        assertEquals(List.of("1 ffffff58", "1 ffffff58", "3 ffffffff"),
                labels(stack(Items.COBBLESTONE, 1, compacted), stack(Items.COBBLESTONE, 1, crate), styled));
        items.setCratesAreCompacted(false);
        // With crates not counted as compacted, a crate stack of one draws no label at all.
        assertEquals(List.of(), labels(stack(Items.COBBLESTONE, 1, crate)));
        assertEquals(List.of("Cobblestone", "Crate"), tooltip(stack(Items.COBBLESTONE, 2, crate)));
    }

    @Test
    void repairableStacksShowRepairCostUnderTheName() {
        ItemStack sword = stack(Items.DIAMOND_SWORD, 1, Component.literal("Sharp"));
        sword.set(DataComponents.REPAIR_COST, 3);
        // The repair line sits between the name and the lore. A stored cost of 3 shows as 5, so
        // the figure is not the raw component value.
        assertEquals(List.of("Diamond Sword", "Repair cost: 5", "Sharp"), tooltip(sword));

        // Every item has a repair cost (0 by default); only repairable ones show it.
        assertEquals(1, tooltip(new ItemStack(Items.COBBLESTONE, 1)).size());
        items.setShowRepairCost(false);
        // Only the name and the lore are left once the switch is off.
        assertEquals(2, tooltip(sword).size());
    }
}
