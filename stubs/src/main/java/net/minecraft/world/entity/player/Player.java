// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Level level;
    private final Abilities abilities = new Abilities();
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    public Player(Level level) { this.level = level; }
    public Level level() { return level; }
    /**
     * Only two fixed slots here; Minecraft's player reads the selected inventory slot and the
     * offhand slot.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public Abilities getAbilities() { return abilities; }
    public static class Abilities { public boolean instabuild; }
}
