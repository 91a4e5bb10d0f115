/*
 * Injects into getDrops on both crop block classes, so each one, including any getDrops override
 * in InferiumCropBlock, reports its drops to Hooks.drops.
 */
package com.jalronix.core.mixin.genetics;

import com.blakebr0.mysticalagriculture.block.InferiumCropBlock;
import com.blakebr0.mysticalagriculture.block.MysticalCropBlock;
import com.jalronix.core.genetics.Hooks;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Passes the crop's computed drops to the genetics hooks. */
@Mixin(value = {MysticalCropBlock.class, InferiumCropBlock.class}, remap = false)
public abstract class DropsMixin {

    // At RETURN the list is final, and Hooks.drops receives the same list object that getDrops
    // hands back.
    @Inject(method = "getDrops", at = @At("RETURN"))
    private void ef$drops(BlockState state, LootParams.Builder params, CallbackInfoReturnable<List<ItemStack>> cir) {
        Hooks.drops(state, params, cir.getReturnValue());
    }
}
