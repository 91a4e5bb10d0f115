// Stand-in for Botany Pots' pot block.
package net.darkhax.botanypots.common.impl.block;

import net.darkhax.botanypots.common.impl.block.entity.BotanyPotBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BotanyPotBlock extends Block implements EntityBlock {
    public final PotType type;
    public BotanyPotBlock(PotType type) { super(Properties.of()); this.type = type; }
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new BotanyPotBlockEntity(pos, state); }
}
