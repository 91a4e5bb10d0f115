/*
 * Block entity for Mystical Agriculture crops that holds four trait values: growth, yield,
 * resistance and mutability, always in that order in the arrays used by traits(). Every setter
 * clamps into 0..4 through Selection.clamp. Growth and yield are written through TraitAccess,
 * while resistance and mutability go through the overridden super setters. planted seeds the
 * traits from a seed stack, and traits(int[]) is the shared write path that also marks the entity
 * changed.
 */
package com.jalronix.core.genetics;

import com.jalronix.core.mixin.genetics.TraitAccess;

import cy.jdkdigital.productivefarming.common.block.entity.CropBlockEntity;
import cy.jdkdigital.productivefarming.registry.FarmingDataComponents;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public final class GeneticCrop extends CropBlockEntity {
    public GeneticCrop(BlockPos pos, BlockState state) {
        super(Genetics.TYPE, pos, state);
    }

    public void setGrowth(int value) {
        ((TraitAccess) (Object) this).ef$growth(Selection.clamp(0, value));
    }

    public void setYield(int value) {
        ((TraitAccess) (Object) this).ef$yield(Selection.clamp(1, value));
    }

    @Override
    public void setResistance(int value) {
        super.setResistance(Selection.clamp(2, value));
    }

    @Override
    public void setMutability(int value) {
        super.setMutability(Selection.clamp(3, value));
    }

    @Override
    public ItemStack applyComponentsToItemStack(ItemStack stack) {
        // A crop with no traits leaves the stack without trait components.
        if (getGrowth() == 0 && getYield() == 0 && getResistance() == 0 && getMutability() == 0) return stack;
        return super.applyComponentsToItemStack(stack);
    }

    public int[] traits() {
        return new int[] {getGrowth(), getYield(), getResistance(), getMutability()};
    }

    /**
     * Expects at least four values in growth, yield, resistance, mutability order; for example
     * {-2, 7, 3, 4} stores 0, 4, 3, 4.
     */
    public void traits(int[] values) {
        // Negative values become zero; the setters clamp to the trait range.
        setGrowth(Math.max(0, values[0]));
        setYield(Math.max(0, values[1]));
        setResistance(Math.max(0, values[2]));
        setMutability(Math.max(0, values[3]));
        // setChanged marks the entity dirty so the new values are saved.
        setChanged();
    }

    /** First placement inherits the seed stats. */
    public void planted(ItemStack seed) {
        // Missing components read as 0, so an unmarked seed plants a crop with every trait at
        // zero.
        traits(new int[] {
                seed.getOrDefault(FarmingDataComponents.GROWTH, 0),
                seed.getOrDefault(FarmingDataComponents.YIELD, 0),
                seed.getOrDefault(FarmingDataComponents.RESISTANCE, 0),
                seed.getOrDefault(FarmingDataComponents.MUTABILITY, 0)});
    }
}
