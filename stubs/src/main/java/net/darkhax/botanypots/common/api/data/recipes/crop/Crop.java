// Stand-in for Botany Pots' crop.
package net.darkhax.botanypots.common.api.data.recipes.crop;

import java.util.function.Consumer;
import net.darkhax.botanypots.common.api.context.BotanyPotContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Crop {
    boolean isGrowthSustained(BotanyPotContext context, Level level);
    int getRequiredGrowthTicks(BotanyPotContext context, Level level);
    void onHarvest(BotanyPotContext context, Level level, Consumer<ItemStack> output);
}
