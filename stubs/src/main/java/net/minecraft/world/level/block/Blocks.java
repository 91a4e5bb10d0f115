// Stand-in for Minecraft's blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    public static final Block AIR = new Block(Properties.of());
    /**
     * A plain Block here, not Minecraft's farmland class.
     */
    public static final Block FARMLAND = new Block(Properties.of());
}
