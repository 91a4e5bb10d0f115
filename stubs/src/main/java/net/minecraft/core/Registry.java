// Stand-in for a Minecraft registry.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

public final class Registry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
    /**
     * A repeated id overwrites here; Minecraft's registries refuse a duplicate id.
     */
    public void register(ResourceLocation id, T value) { entries.put(id, value); }
    public Stream<T> stream() { return entries.values().stream(); }
    public void clear() { entries.clear(); }
    public String toString() { return entries.keySet().toString(); }
}
