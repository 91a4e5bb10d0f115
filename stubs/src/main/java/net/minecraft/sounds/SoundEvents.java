// Stand-in for Minecraft's sounds, by name.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final String GRAVEL_PLACE = "block.gravel.place";
    public static final String CROP_PLANTED = "item.crop.plant";
}
