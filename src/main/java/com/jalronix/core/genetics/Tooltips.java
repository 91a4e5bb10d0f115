/*
 * Tooltip listener, registered only on the client, that adds four lines to Mystical Agriculture
 * seed stacks, one per trait. Each line uses the translation key ef_ma_genetics.<trait> with a
 * white "n/4" argument, inside an aqua line.
 */
package com.jalronix.core.genetics;

import com.blakebr0.mysticalagriculture.item.MysticalSeedsItem;

import cy.jdkdigital.productivefarming.registry.FarmingDataComponents;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public final class Tooltips {
    public static void register() {
        NeoForge.EVENT_BUS.addListener(Tooltips::tooltip);
    }

    public static void tooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (!(stack.getItem() instanceof MysticalSeedsItem)) return;
        // Absent components show as 0/4; values are clamped only for display, and the stack itself
        // is not changed.
        int[] t = {
                stack.getOrDefault(FarmingDataComponents.GROWTH, 0),
                stack.getOrDefault(FarmingDataComponents.YIELD, 0),
                stack.getOrDefault(FarmingDataComponents.RESISTANCE, 0),
                stack.getOrDefault(FarmingDataComponents.MUTABILITY, 0)};
        String[] keys = {"growth", "yield", "resistance", "mutability"};
        for (int i = 0; i < 4; i++) {
            event.getToolTip().add(Component.translatable(Genetics.ID + "." + keys[i],
                    Component.literal(Selection.clamp(i, t[i]) + "/4").withStyle(ChatFormatting.WHITE))
                    .withStyle(ChatFormatting.AQUA));
        }
    }
}
