// Stand-in for Minecraft's vector.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record Vec3(double x, double y, double z) {
    public static Vec3 atCenterOf(BlockPos p) { return new Vec3(p.x() + 0.5, p.y() + 0.5, p.z() + 0.5); }
}
