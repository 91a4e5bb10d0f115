/*
 * Registers a block entity type named ef_ma_genetics:crop that attaches GeneticCrop to every
 * registered block that is a MysticalCropBlock. The listener receives every RegisterEvent but acts
 * only on the block-entity-type one. TYPE stays null until then, and GeneticCrop's constructor
 * reads it.
 */
package com.jalronix.core.genetics;

import com.blakebr0.mysticalagriculture.block.MysticalCropBlock;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Genetics {
    public static final String ID = "ef_ma_genetics";
    public static BlockEntityType<GeneticCrop> TYPE;

    public Genetics(IEventBus bus) {
        bus.addListener(Genetics::register);
    }

    private static void register(RegisterEvent event) {
        if (!event.getRegistryKey().equals(Registries.BLOCK_ENTITY_TYPE)) return;
        Block[] crops = BuiltInRegistries.BLOCK.stream()
                .filter(b -> b instanceof MysticalCropBlock)
                .toArray(Block[]::new);
        // An empty list would produce a type bound to no blocks, so registration fails loudly
        // instead.
        if (crops.length == 0) {
            throw new IllegalStateException("MA crops were not registered before genetics");
        }
        // build(null) supplies no data-fixer type.
        TYPE = BlockEntityType.Builder.of(GeneticCrop::new, crops).build(null);
        event.register(Registries.BLOCK_ENTITY_TYPE,
                ResourceLocation.fromNamespaceAndPath(ID, "crop"), () -> TYPE);
    }
}
