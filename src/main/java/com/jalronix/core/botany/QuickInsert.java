/*
 * Lets a right-click on a botany pot place one of the held item directly as soil or as seed. The
 * event listener calls insert, which tests the candidate against a Preview first. A Preview is a
 * throwaway pot entity at the same position that carries the proposed soil and seed, so the soil
 * and crop lookups run without touching the real pot. The real pot is changed, the held stack
 * reduced and a sound played only after that check passes.
 */
package com.jalronix.core.botany;

import net.darkhax.botanypots.common.api.data.recipes.crop.Crop;
import net.darkhax.botanypots.common.impl.block.PotType;
import net.darkhax.botanypots.common.impl.block.entity.BotanyPotBlockEntity;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public final class QuickInsert {
    private QuickInsert() {}

    /**
     * Detached pot used only for the soil and crop checks; every stack it receives is copied, so
     * changes made on the preview do not reach the source pot's stacks.
     */
    private static final class Preview extends BotanyPotBlockEntity {
        Preview(BotanyPotBlockEntity source, Level level, ItemStack soil, ItemStack seed) {
            super(source.getBlockPos(), source.getBlockState());
            setSoilItem(soil.copy());
            setSeed(seed.copy());
            // Use a copy of the real pot's harvest item so the preview
            // evaluates recipes with the same hoe.
            setHoe(source.getHarvestItem().copy());
            // Giving the preview the real pot's level lets its lookups run against the same world.
            setLevel(level);
        }

        @Override
        public void markUpdated() {
            // Previews are speculative and never notify the world.
        }
    }

    public static void register() {
        NeoForge.EVENT_BUS.addListener(QuickInsert::rightClick);
    }

    /** A right-click on a pot that takes the held item succeeds, and nothing else handles it. */
    private static void rightClick(PlayerInteractEvent.RightClickBlock event) {
        if (event.getLevel().getBlockEntity(event.getPos()) instanceof BotanyPotBlockEntity pot
                && insert(pot, event.getLevel(), event.getEntity(), event.getHand())) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }

    public static boolean insert(BotanyPotBlockEntity pot, Level level, Player player, InteractionHand hand) {
        // Runs on the server only and skips waxed pots; returning false leaves the event
        // uncancelled, so normal handling continues.
        if (level.isClientSide || pot.getPotType() == PotType.WAXED) return false;

        ItemStack held = player.getItemInHand(hand);
        if (held.isEmpty()) return false;

        // The one-item copy is what gets inserted, so the later shrink of the held stack cannot
        // change it.
        ItemStack one = held.copyWithCount(1);
        boolean soilInsert = false;

        // Soil is tried first and only when the soil slot is empty: the held item counts as soil
        // if the preview resolves a soil for it alongside the pot's current seed.
        if (pot.getSoilItem().isEmpty()) {
            Preview preview = new Preview(pot, level, one, pot.getSeedItem());
            soilInsert = preview.getOrInvalidateSoil() != null;
        }

        if (soilInsert) {
            pot.setSoilItem(one);
        } else if (pot.getSeedItem().isEmpty()) {
            Preview preview = new Preview(pot, level, pot.getSoilItem(), one);
            Crop crop = preview.getOrInvalidateCrop();
            if (crop == null || !crop.isGrowthSustained(preview.getRecipeContext(), level)) return false;
            pot.setSeed(one);
        } else {
            // Reached when the item is not usable soil and the seed slot is already taken.
            return false;
        }

        // Creative players keep their item.
        if (!player.getAbilities().instabuild) held.shrink(1);
        level.playSound(null, pot.getBlockPos(), soilInsert ? SoundEvents.GRAVEL_PLACE : SoundEvents.CROP_PLANTED, SoundSource.BLOCKS, 0.7F, 1.0F);
        return true;
    }
}
