// Stand-in for Minecraft's level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements LevelReader {
    public final boolean isClientSide;
    public RandomSource random = RandomSource.create();
    public final List<Object> recipes = new ArrayList<>();
    public final List<ItemStack> droppedItems = new ArrayList<>();
    public final List<String> playedSounds = new ArrayList<>();
    public final List<BlockPos> sentUpdates = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> entities = new HashMap<>();
    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public BlockEntity getBlockEntity(BlockPos pos) { return entities.get(pos); }
    /**
     * Always returns true and ignores the flags, unlike Minecraft, which returns false when the
     * state is unchanged or the position is out of bounds.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (!getBlockState(pos).is(state.getBlock())) entities.remove(pos);
        states.put(pos, state);
        BlockEntity entity = entities.get(pos);
        if (entity != null) entity.setBlockState(state);
        else if (state.getBlock() instanceof EntityBlock block) entities.put(pos, entity = block.newBlockEntity(pos, state));
        if (entity != null) entity.setLevel(this);
        return true;
    }
    public void sendBlockUpdated(BlockPos pos, BlockState before, BlockState now, int flags) { sentUpdates.add(pos); }
    /**
     * Only records the name; no sound is played or sent.
     */
    public void playSound(Player player, BlockPos pos, String sound, SoundSource source, float volume, float pitch) { playedSounds.add(sound); }
}
