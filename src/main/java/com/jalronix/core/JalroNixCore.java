/*
 * Mod entry point that sets up the genetics and quick-insert features only when both
 * mysticalagriculture and productivefarming are loaded; otherwise the constructor returns before
 * registering anything. Tooltips are registered only on the client distribution.
 */
package com.jalronix.core;

import com.jalronix.core.botany.QuickInsert;
import com.jalronix.core.genetics.Genetics;
import com.jalronix.core.genetics.Tooltips;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLLoader;

@Mod(JalroNixCore.ID)
public final class JalroNixCore {
    public static final String ID = "expedition_foundry_core";

    public JalroNixCore(IEventBus bus) {
        if (!ModList.get().isLoaded("mysticalagriculture") || !ModList.get().isLoaded("productivefarming")) return;
        new Genetics(bus);
        QuickInsert.register();
        if (FMLLoader.getDist() == Dist.CLIENT) Tooltips.register();
    }
}
