// Stand-in for Mystical Agriculture's mod: registers its crop blocks.
package com.blakebr0.mysticalagriculture;

import com.blakebr0.mysticalagriculture.api.crop.Crop;
import com.blakebr0.mysticalagriculture.block.*;
import java.util.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.RegisterEvent;

@Mod("mysticalagriculture")
public final class MysticalAgriculture {
    public static final Crop INFERIUM = new Crop("inferium", InferiumCropBlock::new);
    public static final Crop IRON = new Crop("iron", MysticalCropBlock::new);
    public static final List<Crop> CROPS = new ArrayList<>(List.of(INFERIUM, IRON));
    public MysticalAgriculture(IEventBus bus) {
        bus.addListener((RegisterEvent event) -> CROPS.forEach(crop -> event.register(Registries.BLOCK,
                ResourceLocation.fromNamespaceAndPath("mysticalagriculture", crop.getName() + "_crop"), crop::getCropBlock)));
    }
}
