// Stand-in for Botany Pots' growing context.
package net.darkhax.botanypots.common.api.context;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface BotanyPotContext {
    ItemStack getSeedItem();
    void runFunction(ResourceLocation id);
}
