// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
    public final Map<ResourceLocation, Consumer<BlockPos>> functions = new HashMap<>();
    public ServerLevel() { super(false); }
    /**
     * Unlike Minecraft, this neither refuses air nor plays break effects, and it never leaves a
     * fluid behind.
     */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        BlockState state = getBlockState(pos);
        LootParams.Builder params = new LootParams.Builder(this)
                .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(pos))
                .withParameter(LootContextParams.BLOCK_ENTITY, getBlockEntity(pos));
        if (dropBlock) state.getBlock().getDrops(state, params).forEach(stack -> Block.popResource(this, pos, stack));
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }
}
