// Stand-in for Mystical Agriculture's crop.
package com.blakebr0.mysticalagriculture.api.crop;

import com.blakebr0.mysticalagriculture.block.MysticalCropBlock;
import com.blakebr0.mysticalagriculture.item.MysticalSeedsItem;
import java.util.function.Function;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class Crop {
    private final String name;
    private final Item seeds;
    private final Item essence;
    private final MysticalCropBlock block;
    public Crop(String name, Function<Crop, MysticalCropBlock> block) {
        this.name = name;
        this.seeds = new MysticalSeedsItem(name + "_seeds", this);
        this.essence = new Item(name + "_essence");
        this.block = block.apply(this);
    }
    public String getName() { return name; }
    public Item getSeedsItem() { return seeds; }
    public Item getEssenceItem() { return essence; }
    public Block getCropBlock() { return block; }
}
