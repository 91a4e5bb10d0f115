// Stand-in for Botany Pots' basic crop.
package net.darkhax.botanypots.common.impl.data.recipe.crop;

import java.util.*;
import java.util.function.Consumer;
import net.darkhax.botanypots.common.api.context.*;
import net.darkhax.botanypots.common.api.data.recipes.crop.Crop;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class BasicCrop implements Crop {
    private final Properties properties;
    public BasicCrop(Properties properties) { this.properties = properties; }
    public Properties getBasicProperties() { return properties; }
    public boolean isGrowthSustained(BotanyPotContext context, Level level) {
        return context instanceof BlockEntityContext pot && pot.pot().getOrInvalidateSoil() == properties.soil();
    }
    public int getRequiredGrowthTicks(BotanyPotContext context, Level level) { return properties.growthTicks(); }
    public void onHarvest(BotanyPotContext context, Level level, Consumer<ItemStack> output) {
        properties.drops().forEach(drop -> drop.apply(context, level, output));
        properties.functionId().ifPresent(context::runFunction);
    }
    public interface DropProvider {
        void apply(BotanyPotContext context, Level level, Consumer<ItemStack> output);
    }
    public record Properties(Item seed, Item soil, int growthTicks, List<DropProvider> drops,
            Optional<ResourceLocation> functionId) {}
}
