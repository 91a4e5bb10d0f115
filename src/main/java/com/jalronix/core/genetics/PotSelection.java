/*
 * Handles seed selection for botany pots. candidate makes a one-item copy of a seed with possibly
 * one trait improved, and route decides where that candidate goes. In a pot with a block entity, a
 * candidate that scores higher than the pot's single planted seed replaces it, and the displaced
 * seed goes to storage or output. Otherwise the candidate itself is stored or output. Trait arrays
 * use the order growth, yield, resistance, mutability throughout.
 */
package com.jalronix.core.genetics;

import com.jalronix.core.mixin.genetics.PotInventoryAccess;

import cy.jdkdigital.productivefarming.registry.FarmingDataComponents;

import java.util.function.Consumer;

import net.darkhax.bookshelf.common.api.service.Services;
import net.darkhax.botanypots.common.api.context.BlockEntityContext;
import net.darkhax.botanypots.common.api.context.BotanyPotContext;
import net.darkhax.botanypots.common.impl.block.entity.BotanyPotBlockEntity;
import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public final class PotSelection {
    /**
     * Reads the four components, treating missing ones as 0, and clamps each into 0..4.
     */
    public static int[] traits(ItemStack s) {
        return new int[] { Selection.clamp(0, s.getOrDefault(FarmingDataComponents.GROWTH, 0)),
                Selection.clamp(1, s.getOrDefault(FarmingDataComponents.YIELD, 0)),
                Selection.clamp(2, s.getOrDefault(FarmingDataComponents.RESISTANCE, 0)),
                Selection.clamp(3, s.getOrDefault(FarmingDataComponents.MUTABILITY, 0)) };
    }

    /**
     * Writes the values exactly as given, without clamping; the array needs at least four entries.
     */
    public static void traits(ItemStack s, int[] t) {
        s.set(FarmingDataComponents.GROWTH, t[0]);
        s.set(FarmingDataComponents.YIELD, t[1]);
        s.set(FarmingDataComponents.RESISTANCE, t[2]);
        s.set(FarmingDataComponents.MUTABILITY, t[3]);
    }

    public static ItemStack candidate(ItemStack parent, ServerLevel level) {
        ItemStack s = parent.copyWithCount(1);
        int[] t = traits(parent);
        boolean perfect = true;
        // With every trait at 4 nothing can improve, and skipping the call also avoids nextInt(0).
        for (int v : t) if (v < 4) perfect = false;
        if (!perfect) {
            t = Selection.improveOne(t, level.random.nextDouble(),
                    level.random.nextInt(Selection.mutableCount(t)));
        }
        traits(s, t);
        return s;
    }

    public static void route(BotanyPotContext context, ServerLevel level, ItemStack candidate, Consumer<ItemStack> output) {
        if (context instanceof BlockEntityContext c) {
            BotanyPotBlockEntity pot = c.pot();
            ItemStack current = pot.getSeedItem();
            // Replacement needs exactly one planted seed of the same item and a strictly higher
            // score. Yield weighs most, so growth 4 with yield 0 scores 100, which is below growth
            // 0 with yield 1 at 125.
            if (current.getCount() == 1
                    && candidate.is(current.getItem())
                    && Selection.score(traits(candidate)) > Selection.score(traits(current))) {
                ItemStack old = current.copyWithCount(1);
                // The displaced seed is first added to a copy of the inventory, so a full pot is
                // detected before anything changes; if it does not fit, the candidate is routed
                // normally below.
                NonNullList<ItemStack> snapshot = NonNullList.withSize(pot.getContainerSize(), ItemStack.EMPTY);
                for (int i = 0; i < snapshot.size(); i++) snapshot.set(i, pot.getItem(i).copy());
                boolean fits = Services.GAMEPLAY.addItem(old.copy(), snapshot,
                        BotanyPotBlockEntity.STORAGE_SLOTS).isEmpty();
                if (fits) {
                    if (pot.isHopper()) {
                        ItemStack remainder = Services.GAMEPLAY.addItem(old,
                                ((PotInventoryAccess) pot).ef$items(),
                                BotanyPotBlockEntity.STORAGE_SLOTS);
                        // The snapshot showed the seed fits, so a remainder here means the storage
                        // changed between the check and the insert.
                        if (!remainder.isEmpty()) {
                            throw new IllegalStateException("Single-threaded seed insertion capacity changed");
                        }
                    } else {
                        output.accept(old);
                    }
                    // The pot's seed is replaced only after the old seed has been placed.
                    pot.setSeed(candidate.copyWithCount(1));
                    return;
                }
            }
            // Hopper pots keep the candidate in their storage slots; any
            // overflow is dropped at the pot.
            if (pot.isHopper()) {
                ItemStack remainder = Services.GAMEPLAY.addItem(candidate, ((PotInventoryAccess) pot).ef$items(),
                        BotanyPotBlockEntity.STORAGE_SLOTS);
                if (!remainder.isEmpty()) {
                    Block.popResource(level, pot.getBlockPos(), remainder);
                }
                // markUpdated propagates the change to the pot's storage.
                pot.markUpdated();
            } else {
                output.accept(candidate);
            }
            return;
        }
        // Contexts without a pot block entity pass the candidate straight to output.
        output.accept(candidate);
    }
}
