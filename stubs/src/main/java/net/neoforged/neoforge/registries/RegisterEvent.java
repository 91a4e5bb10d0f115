// Stand-in for NeoForge's registration event.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
    private final Registry<?> registry;
    public RegisterEvent(Registry<?> registry) { this.registry = registry; }
    public Registry<?> getRegistryKey() { return registry; }
    /**
     * Matches by the registry object, where NeoForge takes its key.
     */
    public <T> void register(Registry<T> key, ResourceLocation id, Supplier<T> value) { if (key == registry) key.register(id, value.get()); }
}
