// Stand-in for Mystical Agriculture's crop block.
package com.blakebr0.mysticalagriculture.block;

import com.blakebr0.mysticalagriculture.api.crop.Crop;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;

public class MysticalCropBlock extends CropBlock {
    private final Crop crop;
    public MysticalCropBlock(Crop crop) { super(Properties.of()); this.crop = crop; }
    public Crop getCrop() { return crop; }
    private boolean canGrow(Level level, BlockPos pos) { return level.getBlockState(pos.relative(Direction.DOWN)).is(Blocks.FARMLAND); }
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { if (canGrow(level, pos)) super.randomTick(state, level, pos, random); }
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) { super.performBonemeal(level, random, pos, state); }
    protected Item getBaseSeedId() { return crop.getSeedsItem(); }
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder params) { return drops(state, 1); }
    protected List<ItemStack> drops(BlockState state, int essence) {
        List<ItemStack> drops = new ArrayList<>(List.of(new ItemStack(crop.getSeedsItem())));
        if (isMaxAge(state)) drops.add(new ItemStack(crop.getEssenceItem(), essence));
        return drops;
    }
}
