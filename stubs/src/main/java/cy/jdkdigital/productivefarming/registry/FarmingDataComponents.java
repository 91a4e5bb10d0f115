// Stand-in for Productive Farming's trait components.
package cy.jdkdigital.productivefarming.registry;

import net.minecraft.core.component.DataComponentType;

public final class FarmingDataComponents {
    public static final DataComponentType<Integer> GROWTH = new DataComponentType<>("growth");
    public static final DataComponentType<Integer> YIELD = new DataComponentType<>("yield");
    public static final DataComponentType<Integer> RESISTANCE = new DataComponentType<>("resistance");
    public static final DataComponentType<Integer> MUTABILITY = new DataComponentType<>("mutability");
}
