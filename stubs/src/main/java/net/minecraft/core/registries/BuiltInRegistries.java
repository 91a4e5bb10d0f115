// Stand-in for Minecraft's registries, the same as their keys.
package net.minecraft.core.registries;

public final class BuiltInRegistries extends Registries {}
