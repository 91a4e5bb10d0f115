// Stand-in for Productive Farming's crop block entity.
package cy.jdkdigital.productivefarming.common.block.entity;

import cy.jdkdigital.productivefarming.registry.FarmingDataComponents;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class CropBlockEntity extends BlockEntity {
    private int growth;
    private int yield;
    private int resistance;
    private int mutability;
    public CropBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    public int getGrowth() { return growth; }
    public int getYield() { return yield; }
    public int getResistance() { return resistance; }
    public int getMutability() { return mutability; }
    public void setResistance(int value) { resistance = value; }
    public void setMutability(int value) { mutability = value; }
    public ItemStack applyComponentsToItemStack(ItemStack stack) {
        stack.set(FarmingDataComponents.GROWTH, growth);
        stack.set(FarmingDataComponents.YIELD, yield);
        stack.set(FarmingDataComponents.RESISTANCE, resistance);
        stack.set(FarmingDataComponents.MUTABILITY, mutability);
        return stack;
    }
}
