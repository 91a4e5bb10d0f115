// Stand-in for Minecraft's block.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.loot.LootParams;

public class Block extends BlockBehaviour {
    public static final int UPDATE_CLIENTS = 2;
    public Block(Properties properties) {}
    public BlockState defaultBlockState() { return new BlockState(this, 0); }
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}
    /**
     * Always empty here; Minecraft builds the drops from the block's loot table.
     */
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder params) { return new ArrayList<>(); }
    public static void popResource(Level level, BlockPos pos, ItemStack stack) { level.droppedItems.add(stack); }
}
