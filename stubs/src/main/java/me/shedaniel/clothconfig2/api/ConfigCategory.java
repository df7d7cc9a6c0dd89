// Stand-in for Cloth Config's settings category (me.shedaniel.clothconfig2.api.ConfigCategory).
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

public class ConfigCategory {
    private final List<AbstractConfigListEntry<?>> entries = new ArrayList<>();

    ConfigCategory() {}

    public List<AbstractConfigListEntry<?>> getEntries() { return entries; }
    public ConfigCategory addEntry(AbstractConfigListEntry<?> entry) { entries.add(entry); return this; }
}
