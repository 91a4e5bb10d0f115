// Stand-in for Botany Pots' pot context.
package net.darkhax.botanypots.common.api.context;

import net.darkhax.botanypots.common.impl.block.entity.BotanyPotBlockEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

public record BlockEntityContext(BotanyPotBlockEntity pot) implements BotanyPotContext {
    public ItemStack getSeedItem() { return pot.getSeedItem(); }
    public void runFunction(ResourceLocation id) { ((ServerLevel) pot.getLevel()).functions.getOrDefault(id, at -> {}).accept(pot.getBlockPos()); }
}
