// Stand-in for Bookshelf's services.
package net.darkhax.bookshelf.common.api.service;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public final class Services {
    public static final Gameplay GAMEPLAY = new Gameplay();
    public static final class Gameplay {
        public ItemStack addItem(ItemStack stack, NonNullList<ItemStack> items, int[] slots) {
            ItemStack rest = stack.copy();
            for (int slot : slots) {
                if (rest.isEmpty()) break;
                ItemStack held = items.get(slot);
                if (held.isEmpty()) items.set(slot, held = rest.copyWithCount(0));
                else if (!ItemStack.isSameItemSameComponents(held, rest)) continue;
                int moved = Math.min(rest.getCount(), held.getMaxStackSize() - held.getCount());
                held.grow(moved);
                rest.shrink(moved);
            }
            return rest;
        }
    }
}
