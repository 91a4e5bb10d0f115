/*
 * Accessor interface, used by casting a botany pot block entity to it.
 */
package com.jalronix.core.mixin.genetics;

import net.darkhax.botanypots.common.impl.block.entity.AbstractBotanyPotBlockEntity;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes the botany pot's item inventory. */
@Mixin(value = AbstractBotanyPotBlockEntity.class, remap = false)
public interface PotInventoryAccess {

    /**
     * Returns the pot's own items field rather than a copy.
     */
    @Accessor("items")
    NonNullList<ItemStack> ef$items();
}
