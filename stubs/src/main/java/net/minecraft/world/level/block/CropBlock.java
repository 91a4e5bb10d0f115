// Stand-in for Minecraft's crop, aged 0 to 7.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public abstract class CropBlock extends Block {
    public CropBlock(Properties properties) { super(properties); }
    protected abstract Item getBaseSeedId();
    public boolean isMaxAge(BlockState state) { return state.age() >= 7; }
    /**
     * Grows on every tick, with no light check or chance roll.
     */
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { if (!isMaxAge(state)) level.setBlock(pos, new BlockState(this, state.age() + 1), 2); }
    /**
     * Fixed two stages; Minecraft's amount is random.
     */
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) { level.setBlock(pos, new BlockState(this, Math.min(7, state.age() + 2)), 2); }
    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state) { return new ItemStack(getBaseSeedId()); }
}
