// Stand-in for Minecraft's block entity type.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockEntityType<T extends BlockEntity> {
    private final Set<Block> blocks;
    private BlockEntityType(Set<Block> blocks) { this.blocks = blocks; }
    public boolean isValid(BlockState state) { return blocks.contains(state.getBlock()); }
    public record Builder<T extends BlockEntity>(Set<Block> blocks) {
        /**
         * The factory is dropped here; Minecraft's type keeps it to create entities.
         */
        public static <T extends BlockEntity> Builder<T> of(BiFunction<BlockPos, BlockState, T> factory, Block... blocks) { return new Builder<>(Set.of(blocks)); }
        public BlockEntityType<T> build(Object dataType) { return new BlockEntityType<>(blocks); }
    }
}
