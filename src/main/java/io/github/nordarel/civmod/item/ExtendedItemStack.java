/*
 * Holds the compacted and crate lore markers and a compacted-mark query.
 */
package io.github.nordarel.civmod.item;

public interface ExtendedItemStack {
    String COMPACTED_ITEM_LORE = "Compacted Item";
    String CRATE_LORE = "Crate";

    boolean isMarkedAsCompacted();
}
