// Stand-in for Minecraft's block state.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

/**
 * Only an age, unlike Minecraft's named properties.
 */
public record BlockState(Block block, int age) {
    public Block getBlock() { return block; }
    public boolean is(Block other) { return block == other; }
}
