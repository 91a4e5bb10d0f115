// Stand-in for Mystical Agriculture's inferium crop.
package com.blakebr0.mysticalagriculture.block;

import com.blakebr0.mysticalagriculture.api.crop.Crop;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;

public class InferiumCropBlock extends MysticalCropBlock {
    public InferiumCropBlock(Crop crop) { super(crop); }
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder params) { return drops(state, 2); }
}
