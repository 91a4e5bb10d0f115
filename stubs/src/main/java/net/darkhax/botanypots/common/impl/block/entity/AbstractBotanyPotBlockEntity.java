// Stand-in for Botany Pots' pot inventory.
package net.darkhax.botanypots.common.impl.block.entity;

import net.darkhax.bookshelf.common.api.service.Services;
import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractBotanyPotBlockEntity extends BlockEntity {
    private final NonNullList<ItemStack> items = NonNullList.withSize(15, ItemStack.EMPTY);
    protected AbstractBotanyPotBlockEntity(BlockPos pos, BlockState state) { super(null, pos, state); }
    public int getContainerSize() { return items.size(); }
    public ItemStack getItem(int slot) { return items.get(slot); }
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
    protected ItemStack addItem(ItemStack stack, int[] slots) { return Services.GAMEPLAY.addItem(stack, items, slots); }
}
