package com.jalronix.core.mixin.genetics;

import com.blakebr0.mysticalagriculture.item.MysticalSeedsItem;
import com.jalronix.core.genetics.PotSelection;
import com.jalronix.core.genetics.Selection;

import cy.jdkdigital.productivefarming.registry.FarmingDataComponents;

import java.util.function.Consumer;

import net.darkhax.botanypots.common.api.context.BotanyPotContext;
import net.darkhax.botanypots.common.impl.data.recipe.crop.BasicCrop;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Applies seed genes in botany pots: growth shortens the growth time, yield adds to the first essence
 *  drop of a harvest, and dropped seeds are routed through the selection logic. */
@Mixin(value = BasicCrop.class, remap = false)
public abstract class PotMixin {

    /**
     * Binds to BasicCrop's own getter, which supplies the drop providers and function id used
     * below.
     */
    @Shadow
    public abstract BasicCrop.Properties getBasicProperties();

    @Inject(method = "getRequiredGrowthTicks", at = @At("RETURN"), cancellable = true)
    private void ef$growth(BotanyPotContext context, Level level, CallbackInfoReturnable<Integer> cir) {
        // only mystical seeds are affected
        if (!(context.getSeedItem().getItem() instanceof MysticalSeedsItem)) {
            return;
        }
        // Seeds without a growth component count as zero, which leaves the time unchanged.
        int growth = Selection.clamp(
                0, context.getSeedItem().getOrDefault(FarmingDataComponents.GROWTH, 0));
        // Integer division with a floor of one: 1200 ticks at growth 2 become 400, and the result
        // is never zero.
        cir.setReturnValue(Math.max(1, cir.getReturnValue() / (growth + 1)));
    }

    @Inject(method = "onHarvest", at = @At("HEAD"), cancellable = true)
    private void ef$harvest(
            BotanyPotContext context, Level level, Consumer<ItemStack> output, CallbackInfo ci) {
        // copy of the planted seed, used for its gene data
        ItemStack planted = context.getSeedItem().copy();
        // Other seeds, or a non-server level, fall through to the normal harvest.
        if (!(planted.getItem() instanceof MysticalSeedsItem seed) || !(level instanceof ServerLevel server)) {
            return;
        }
        // An array so the lambda can flip the flag.
        boolean[] bonusAdded = {false};
        Consumer<ItemStack> wrapped = stack -> {
            // Each dropped seed item is replaced by one routed candidate per count; the original
            // stack is never output.
            if (stack.is(planted.getItem())) {
                for (int i = 0; i < stack.getCount(); i++) {
                    PotSelection.route(context, server, PotSelection.candidate(planted, server), output);
                }
                return;
            }
            // the yield bonus goes onto the first essence stack only
            if (!bonusAdded[0] && stack.is(seed.getCrop().getEssenceItem())) {
                stack.grow(Selection.clamp(1, planted.getOrDefault(FarmingDataComponents.YIELD, 0)));
                bonusAdded[0] = true;
            }
            output.accept(stack);
        };
        // run the drop providers through the wrapped sink
        getBasicProperties().drops().forEach(
                provider -> provider.apply(context, level, wrapped));

        if (level instanceof ServerLevel) {
            getBasicProperties().functionId().ifPresent(context::runFunction);
        }
        // Skips the original harvest so drops are not produced twice.
        ci.cancel();
    }
}
