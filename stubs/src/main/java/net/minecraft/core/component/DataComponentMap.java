// Stand-in for Minecraft's component map (net.minecraft.core.component.DataComponentMap), mutable here.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class DataComponentMap {
    private final Map<DataComponentType<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> @Nullable T get(DataComponentType<T> type) { return (T) values.get(type); }

    public boolean has(DataComponentType<?> type) { return values.containsKey(type); }

    /**
     * Null removes the entry; Minecraft's DataComponentMap has no setter at all.
     */
    @SuppressWarnings("unchecked")
    public <T> @Nullable T set(DataComponentType<T> type, @Nullable T value) { return (T) (value == null ? values.remove(type) : values.put(type, value)); }

    public void setAll(DataComponentMap other) { values.putAll(other.values); }
}
