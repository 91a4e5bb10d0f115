/*
 * matured evolves a GeneticCrop's traits at the moment a Mystical Agriculture crop reaches maximum
 * age. It may raise one trait, then may inherit higher values from one mature neighbour. drops
 * writes the traits onto dropped seeds and adds bonus essence based on yield. Both methods return
 * early when the block or block entity is not the expected kind.
 */
package com.jalronix.core.genetics;

import com.blakebr0.mysticalagriculture.block.MysticalCropBlock;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public final class Hooks {
    public static void matured(ServerLevel level, BlockPos pos, BlockState before) {
        // Only the transition to maturity counts: the earlier state must be below max age, and the
        // current state must be the same crop at max age with a GeneticCrop entity.
        if (!(before.getBlock() instanceof MysticalCropBlock crop) || crop.isMaxAge(before)) return;
        BlockState now = level.getBlockState(pos);
        if (!now.is(before.getBlock()) || !crop.isMaxAge(now)
                || !(level.getBlockEntity(pos) instanceof GeneticCrop data)) return;
        int[] traits = data.traits();
        // Improve one stat unless every stat is already at the maximum.
        boolean perfect = true;
        for (int v : traits) {
            if (v < 4) perfect = false;
        }
        // The perfect check also keeps the nextInt bound positive, since mutableCount is zero only
        // when all four traits are at 4.
        if (!perfect) {
            traits = Selection.improveOne(traits, level.random.nextDouble(),
                    level.random.nextInt(Selection.mutableCount(traits)));
        }
        // Inherit from the first mature neighbour of the same crop only.
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            BlockPos other = pos.relative(direction);
            BlockState state = level.getBlockState(other);
            if (!state.is(now.getBlock()) || !crop.isMaxAge(state)
                    || !(level.getBlockEntity(other) instanceof GeneticCrop parent)) continue;
            int[] donor = parent.traits();
            // Each trait takes the higher of its own and the donor's value with chance 0.2 + 0.15
            // × resistance, so resistance 2 gives 0.5; an own value above the donor's is kept
            // either way.
            for (int i = 0; i < 4; i++) {
                traits[i] = Selection.inherit(i, traits[i], donor[i], traits[2], level.random.nextDouble());
            }
            break;
        }
        data.traits(traits);
        // Notifies clients so the changed traits are sent to them.
        level.sendBlockUpdated(pos, now, now, Block.UPDATE_CLIENTS);
    }

    public static void drops(BlockState state, LootParams.Builder params, List<ItemStack> drops) {
        if (!(state.getBlock() instanceof MysticalCropBlock block)) return;
        BlockEntity entity = params.getOptionalParameter(LootContextParams.BLOCK_ENTITY);
        Vec3 origin = params.getOptionalParameter(LootContextParams.ORIGIN);
        // When the loot parameters carry no GeneticCrop, the entity is looked up at the origin
        // position instead.
        if (!(entity instanceof GeneticCrop) && origin != null) {
            entity = params.getLevel().getBlockEntity(BlockPos.containing(origin));
        }
        if (!(entity instanceof GeneticCrop data)) return;
        boolean added = false;
        for (ItemStack stack : drops) {
            // Seed drops receive the crop's trait components; a crop with all traits at zero
            // leaves them unchanged.
            if (stack.is(block.getCrop().getSeedsItem())) data.applyComponentsToItemStack(stack);
            // Only the first essence stack of a mature crop grows, by the yield clamped to 0..4:
            // yield 3 turns a stack of 2 into 5, and yield 0 adds nothing.
            if (!added && block.isMaxAge(state) && stack.is(block.getCrop().getEssenceItem())) {
                stack.grow(Selection.clamp(1, data.getYield()));
                added = true;
            }
        }
    }
}
