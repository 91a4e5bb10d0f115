// Stand-in for Mystical Agriculture's seeds.
package com.blakebr0.mysticalagriculture.item;

import com.blakebr0.mysticalagriculture.api.crop.Crop;
import net.minecraft.world.item.Item;

public class MysticalSeedsItem extends Item {
    private final Crop crop;
    public MysticalSeedsItem(String name, Crop crop) { super(name); this.crop = crop; }
    public Crop getCrop() { return crop; }
}
