/*
 * Mixes into the agriculture crop block so each crop carries a GeneticCrop block entity. Placement
 * stores the seed stack into that entity, pick-block copies its data back onto the cloned stack,
 * and random ticks read its growth value to run extra crop ticks. Hooks.matured runs after every
 * random tick that passes canGrow, and after every bonemeal. Each data path first looks the entity
 * up with instanceof and skips its own work when it is absent.
 */
package com.jalronix.core.mixin.genetics;

import com.blakebr0.mysticalagriculture.block.MysticalCropBlock;
import com.jalronix.core.genetics.GeneticCrop;
import com.jalronix.core.genetics.Hooks;
import com.jalronix.core.genetics.Selection;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Gives agriculture crops a genetic block entity: the planted seed's data is stored, copied onto
 *  picked stacks, speeds up random ticks, and the hooks are notified after growth. */
@Mixin(value = MysticalCropBlock.class, remap = false)
public abstract class CropMixin extends CropBlock implements EntityBlock {

    /**
     * Needed only because the class extends CropBlock, whose methods the injected code calls
     * through super.
     */
    protected CropMixin(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Binds to the target's own private canGrow, so this body never runs.
     */
    @Shadow
    private boolean canGrow(Level level, BlockPos pos) {
        throw new AssertionError();
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // The other methods find this entity again through level.getBlockEntity(pos).
        return new GeneticCrop(pos, state);
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack seed) {
        // Super runs first so normal placement completes before the seed data is recorded.
        super.setPlacedBy(level, pos, state, placer, seed);
        if (level.getBlockEntity(pos) instanceof GeneticCrop data) {
            data.planted(seed);
        }
    }

    /** Pick-block copies the crop's stored data onto the returned stack. */
    @Override
    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state) {
        // The data is added to the stack the target produced, so its normal clone behaviour is
        // kept.
        ItemStack result = super.getCloneItemStack(level, pos, state);
        if (level.getBlockEntity(pos) instanceof GeneticCrop data) {
            data.applyComponentsToItemStack(result);
        }
        return result;
    }

    @Inject(method = "randomTick", at = @At("TAIL"))
    private void ef$grow(BlockState state, ServerLevel level, BlockPos pos, RandomSource random, CallbackInfo ci) {
        // Returning here skips both the extra ticks and the hook.
        if (!canGrow(level, pos)) {
            return;
        }
        if (level.getBlockEntity(pos) instanceof GeneticCrop data) {
            // one extra tick per growth level, stopping once the crop is gone or at max age
            for (int i = 0; i < Selection.clamp(0, data.getGrowth()); i++) {
                // The state is re-read on each pass because the previous tick may have raised the
                // age or replaced the block. For example, a clamped growth of 3 on a crop that
                // reaches max age after the second tick stops before the third.
                BlockState current = level.getBlockState(pos);
                if (!current.is(state.getBlock()) || isMaxAge(current)) {
                    break;
                }
                // This calls CropBlock's implementation directly, so the injected tail does not
                // run again for each extra tick.
                super.randomTick(current, level, pos, random);
            }
        }
        // It receives the state from before the extra ticks, and runs even when no GeneticCrop is
        // present.
        Hooks.matured(level, pos, state);
    }

    @Inject(method = "performBonemeal", at = @At("TAIL"))
    private void ef$bonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state, CallbackInfo ci) {
        // Unlike randomTick, this path has no canGrow check.
        Hooks.matured(level, pos, state);
    }
}
