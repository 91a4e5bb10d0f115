// Stand-in for Botany Pots' pot.
package net.darkhax.botanypots.common.impl.block.entity;

import java.util.function.Predicate;
import java.util.stream.IntStream;
import net.darkhax.botanypots.common.api.context.BlockEntityContext;
import net.darkhax.botanypots.common.api.data.recipes.crop.Crop;
import net.darkhax.botanypots.common.impl.block.*;
import net.darkhax.botanypots.common.impl.data.recipe.crop.BasicCrop;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BotanyPotBlockEntity extends AbstractBotanyPotBlockEntity {
    public static final int[] STORAGE_SLOTS = IntStream.range(3, 15).toArray();
    private int growthTime;
    public BotanyPotBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }
    public PotType getPotType() { return ((BotanyPotBlock) getBlockState().getBlock()).type; }
    public boolean isHopper() { return getPotType() == PotType.HOPPER; }
    public ItemStack getSoilItem() { return getItem(0); }
    public void setSoilItem(ItemStack stack) { setItem(0, stack); markUpdated(); }
    public ItemStack getSeedItem() { return getItem(1); }
    public void setSeed(ItemStack stack) { setItem(1, stack); markUpdated(); }
    public ItemStack getHarvestItem() { return getItem(2); }
    public void setHoe(ItemStack stack) { setItem(2, stack); markUpdated(); }
    public Item getOrInvalidateSoil() { return recipe(Item.class, getSoilItem()::is); }
    public Crop getOrInvalidateCrop() { return recipe(BasicCrop.class, crop -> getSeedItem().is(crop.getBasicProperties().seed())); }
    private <T> T recipe(Class<T> type, Predicate<T> matches) { return getLevel().recipes.stream().filter(type::isInstance).map(type::cast).filter(matches).findFirst().orElse(null); }
    public BlockEntityContext getRecipeContext() { return new BlockEntityContext(this); }
    public void markUpdated() { setChanged(); getLevel().sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_CLIENTS); }
    public void tick() {
        Crop crop = getOrInvalidateCrop();
        if (crop == null || !crop.isGrowthSustained(getRecipeContext(), getLevel())
                || ++growthTime < crop.getRequiredGrowthTicks(getRecipeContext(), getLevel())) return;
        growthTime = 0;
        crop.onHarvest(getRecipeContext(), getLevel(), stack -> {
            ItemStack rest = isHopper() ? addItem(stack, STORAGE_SLOTS) : stack;
            if (!rest.isEmpty()) Block.popResource(getLevel(), getBlockPos(), rest);
        });
        markUpdated();
    }
}
