package com.jalronix.core.mixin.genetics;

import cy.jdkdigital.productivefarming.common.block.entity.CropBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Setters for the crop block entity's growth and yield fields. */
@Mixin(value = CropBlockEntity.class, remap = false)
public interface TraitAccess {

    /**
     * Both setters write straight into the block entity's fields.
     */
    @Accessor("growth")
    void ef$growth(int value);

    @Accessor("yield")
    void ef$yield(int value);
}
