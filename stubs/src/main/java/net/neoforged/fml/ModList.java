// Stand-in for NeoForge's loaded mods.
package net.neoforged.fml;

import java.util.Set;

public record ModList(Set<String> ids) {
    /**
     * Starts with no mod ids, so isLoaded gives false until current is replaced; NeoForge's
     * ModList reports the mods actually loaded.
     */
    public static ModList current = new ModList(Set.of());
    public static ModList get() { return current; }
    public boolean isLoaded(String id) { return ids.contains(id); }
}
