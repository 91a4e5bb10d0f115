/*
 * Drives the crop-trait code in a small host. main plays one scenario and prints each result, and
 * each JUnit test builds blocks and compares a printed string. The helpers share one ServerLevel
 * per instance. plant() and grow() act on crops at a given position, while pot(), rightClick() and
 * harvest() all act on the pot at POT, so pot() must run before the other two. JUnit makes a new
 * instance for each test, but the registries and the CROPS list are static, so load() reloads FML
 * before every test.
 */
package com.jalronix.core;

import static com.blakebr0.mysticalagriculture.MysticalAgriculture.*;
import static cy.jdkdigital.productivefarming.registry.FarmingDataComponents.*;
import static net.darkhax.botanypots.common.impl.block.PotType.*;
import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import com.blakebr0.mysticalagriculture.api.crop.Crop;
import com.jalronix.core.genetics.*;
import java.util.*;
import net.darkhax.botanypots.common.impl.block.*;
import net.darkhax.botanypots.common.impl.block.entity.BotanyPotBlockEntity;
import net.darkhax.botanypots.common.impl.data.recipe.crop.BasicCrop;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import org.junit.jupiter.api.*;

/** The README's example, playing each job once in the stand-in host; the tests play them too. */
public final class Example {
    /**
     * POS is one block up so that plant() can lay farmland at (0, 0, 0) under it; POT at x = 5
     * stays clear of POS and its four horizontal neighbours, which the tests fill with crops.
     */
    static final BlockPos POS = new BlockPos(0, 1, 0), POT = new BlockPos(5, 0, 0);
    static final Item DIRT = new Item("dirt"), SEEDS = IRON.getSeedsItem();
    /**
     * The constructor maps this id to harvested::add and recipes() names it as each crop's
     * function, so every pot harvest appends the pot's position to harvested.
     */
    static final ResourceLocation HARVESTED = ResourceLocation.fromNamespaceAndPath("example", "harvested");
    /** Every chance passes and every choice is the first. */
    static final RandomSource LUCKY = new RandomSource() {
        public double nextDouble() { return 0; }
        public int nextInt(int bound) { return 0; }
    };
    final ServerLevel level = new ServerLevel();
    final Player player = new Player(level);
    final List<BlockPos> harvested = new ArrayList<>();
    /**
     * A single stack object: pot() stores the stack it is given as soil, so several pots in one
     * test all hold this same object.
     */
    final ItemStack dirt = new ItemStack(DIRT);

    /**
     * The iron recipe comes first; getOrInvalidateCrop takes the first recipe whose seed matches,
     * and DIRT added again by later recipes() calls only repeats the soil match.
     */
    Example() {
        level.functions.put(HARVESTED, harvested::add);
        recipes(SEEDS, IRON.getEssenceItem(), 1200);
    }

    /**
     * The steps depend on each other: POS is destroyed before its dropped seed is read, and soil
     * is clicked into the pot before that seed, since BasicCrop sustains growth only on its soil.
     */
    public static void main(String[] args) throws Exception {
        FMLLoader.load(Dist.CLIENT, id -> true);
        Example game = new Example();
        System.out.println("Registered " + BuiltInRegistries.BLOCK + BuiltInRegistries.BLOCK_ENTITY_TYPE + "\nPlanted, picked: "
                + game.plant(IRON, POS, 0, 3, 1, 2, 2) + "\nRandom ticks (age, traits): " + game.grow(POS, false) + ", " + game.grow(POS, false));
        game.plant(IRON, POS.relative(EAST), 5, 0, 4, 0, 1);
        System.out.println("Bonemeal beside it: " + game.grow(POS.relative(EAST), true));
        game.level.destroyBlock(POS, true);
        // Index 0 is the seed, because MysticalCropBlock.drops lists the seed before any essence
        // and nothing was dropped earlier in main.
        ItemStack seeds = game.level.droppedItems.get(0);
        game.pot(HOPPER, ItemStack.EMPTY, ItemStack.EMPTY);
        System.out.println("Broken, it drops " + game.level.droppedItems + "\nSeed tooltip: " + tooltip(seeds) + "\nRight-clicks on a pot: "
                + game.rightClick(new ItemStack(DIRT, 4)) + game.rightClick(seeds) + "\nHarvest (ticks, seed, storage): " + game.harvest());
    }

    /**
     * Traits go in the order growth, yield, resistance, mutability; fewer values leave the rest
     * unset, so seed(SEEDS, 3) prints as iron_seeds {growth=3}, and a fifth value throws from
     * List.get.
     */
    static ItemStack seed(Item item, int... traits) {
        ItemStack stack = new ItemStack(item);
        for (int i = 0; i < traits.length; i++) stack.set(List.of(GROWTH, YIELD, RESISTANCE, MUTABILITY).get(i), traits[i]);
        return stack;
    }

    static String tooltip(ItemStack stack) {
        return stack.getTooltipLines().stream().map(Component::getString).toList().toString();
    }

    /** Plants a seed on farmland, ages it and returns the pick-block stack. */
    String plant(Crop crop, BlockPos pos, int age, int... traits) {
        Block block = crop.getCropBlock();
        // MysticalCropBlock.canGrow needs farmland under the crop before a random tick does
        // anything.
        level.setBlock(pos.relative(DOWN), Blocks.FARMLAND.defaultBlockState(), 3);
        level.setBlock(pos, block.defaultBlockState(), 3);
        // setPlacedBy gets the seed with its traits while the crop is at age 0; the age is set
        // afterwards by replacing the state, and the tests expect the traits to survive that.
        block.setPlacedBy(level, pos, block.defaultBlockState(), player, seed(crop.getSeedsItem(), traits));
        level.setBlock(pos, new BlockState(block, age), 3);
        return ((CropBlock) block).getCloneItemStack(level, pos, level.getBlockState(pos)).toString();
    }

    /** A random tick or bonemeal: the crop's age and traits. */
    String grow(BlockPos pos, boolean bonemeal) {
        // pos must hold a CropBlock with a GeneticCrop block entity, or the casts here and below
        // throw.
        CropBlock crop = (CropBlock) level.getBlockState(pos).getBlock();
        if (bonemeal) crop.performBonemeal(level, level.random, pos, level.getBlockState(pos));
        else crop.randomTick(level.getBlockState(pos), level, pos, level.random);
        return level.getBlockState(pos).age() + " " + Arrays.toString(((GeneticCrop) level.getBlockEntity(pos)).traits());
    }

    /** Dirt soil, and a crop on it giving two seeds and a produce. */
    void recipes(Item seed, Item produce, int ticks) {
        // Each call adds DIRT as a soil and a crop on it; at harvest the crop outputs two seeds,
        // then one produce, then runs HARVESTED.
        level.recipes.add(DIRT);
        level.recipes.add(new BasicCrop(new BasicCrop.Properties(seed, DIRT, ticks, List.of(
                (context, at, output) -> output.accept(new ItemStack(seed, 2)),
                (context, at, output) -> output.accept(new ItemStack(produce))), Optional.of(HARVESTED))));
    }

    BotanyPotBlockEntity pot(PotType type, ItemStack soil, ItemStack seed) {
        level.setBlock(POT, new BotanyPotBlock(type).defaultBlockState(), 3);
        BotanyPotBlockEntity pot = (BotanyPotBlockEntity) level.getBlockEntity(POT);
        pot.setSoilItem(soil);
        pot.setSeed(seed);
        return pot;
    }

    /** Right-clicks the pot: the event's outcome, the pot's soil and seed, and what is left in hand. */
    String rightClick(ItemStack held) {
        // held is the same object printed after the event, so its count shows what the handler
        // took from the hand.
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        RightClickBlock event = NeoForge.EVENT_BUS.post(new RightClickBlock(player, InteractionHand.MAIN_HAND, POT));
        BotanyPotBlockEntity pot = (BotanyPotBlockEntity) level.getBlockEntity(POT);
        return List.of(event.isCanceled(), event.getCancellationResult(), pot.getSoilItem(), pot.getSeedItem(), held).toString();
    }

    /** Ticks the pot until it harvests: the growth ticks, its seed and storage. */
    String harvest() {
        BotanyPotBlockEntity pot = (BotanyPotBlockEntity) level.getBlockEntity(POT);
        // The pot needs a seed with a recipe, or getOrInvalidateCrop gives null; the result can
        // differ from the recipe's ticks, as the tests show.
        int ticks = pot.getOrInvalidateCrop().getRequiredGrowthTicks(pot.getRecipeContext(), level);
        // tick() harvests when its counter reaches the required ticks and then resets it, so
        // exactly this many calls give one harvest.
        for (int tick = 0; tick < ticks; tick++) pot.tick();
        // Only hopper pots fill STORAGE_SLOTS; other pots pop their harvest into the level and
        // this list stays empty.
        return ticks + " " + pot.getSeedItem() + " " + Arrays.stream(BotanyPotBlockEntity.STORAGE_SLOTS).mapToObj(pot::getItem).filter(s -> !s.isEmpty()).toList();
    }

    static String loaded() {
        return BuiltInRegistries.BLOCK_ENTITY_TYPE + tooltip(seed(SEEDS, 9, 2, -1)) + tooltip(new ItemStack(IRON.getEssenceItem()));
    }

    @BeforeEach
    void load() throws Exception {
        // Some tests reload other sides or mod sets into the static registries, so each test
        // starts again on the client with all mods.
        FMLLoader.load(Dist.CLIENT, id -> true);
    }

    @Test
    void selectionImprovesAtMostOneTraitUnderItsChanceAndInheritsUnderResistance() {
        int[] parent = {4, 2, 4, 1};
        // parent prints unchanged at the end, so improveOne leaves its argument intact; 0.29
        // against 0.31 and 0.49 against 0.51 sit on either side of a threshold and flip the
        // outcome.
        assertEquals("[4, 2, 4, 2][4, 3, 4, 1][4, 2, 4, 1][4, 2, 4, 1] 3 1", Arrays.toString(Selection.improveOne(parent, 0.29, 1))
                + Arrays.toString(Selection.improveOne(parent, 0, -2)) + Arrays.toString(Selection.improveOne(parent, 0.31, 0)) + Arrays.toString(parent)
                + " " + Selection.inherit(0, 1, 3, 2, 0.49) + " " + Selection.inherit(0, 1, 3, 2, 0.51));
    }

    @Test
    void geneticsLoadsWithBothModsAndTooltipsOnTheClient() throws Exception {
        // On the client the seed traits 9, 2 and -1 show as 4/4, 2/4 and 0/4, with mutability at
        // 0/4.
        assertEquals("[ef_ma_genetics:crop][iron_seeds, Growth: 4/4, Yield: 2/4, Resistance: 0/4, Mutability: 0/4][iron_essence]", loaded());
        FMLLoader.load(Dist.DEDICATED_SERVER, id -> true);
        assertEquals("[ef_ma_genetics:crop][iron_seeds][iron_essence]", loaded());
        for (String missing : List.of("mysticalagriculture", "productivefarming")) {
            // With either mod reported missing, no block entity type is registered and no trait
            // lines appear.
            FMLLoader.load(Dist.CLIENT, id -> !id.equals(missing));
            assertEquals("[][iron_seeds][iron_essence]", loaded());
        }
    }

    @Test
    void cropTypeIsRegisteredForEveryMysticalCropBlockOrLoadingFails() {
        assertEquals(List.of(Genetics.TYPE), BuiltInRegistries.BLOCK_ENTITY_TYPE.stream().toList());
        for (Crop crop : CROPS) assertTrue(Genetics.TYPE.isValid(crop.getCropBlock().defaultBlockState()));
        List<Crop> crops = List.copyOf(CROPS);
        // CROPS is shared by every test, so it is emptied only inside this try and refilled in
        // finally.
        CROPS.clear();
        try {
            assertEquals("MA crops were not registered before genetics",
                    assertThrows(IllegalStateException.class, () -> FMLLoader.load(Dist.CLIENT, id -> true)).getMessage());
        } finally {
            CROPS.addAll(crops);
        }
    }

    @Test
    void plantingAndPickBlockCarryTheTraits() {
        // Traits 5, -1 and 2 come back as 4, 0 and 2, with mutability 0 added, while all-zero
        // traits give a seed with no components listed.
        assertEquals("1 iron_seeds {growth=4, yield=0, resistance=2, mutability=0}", plant(IRON, POS, 3, 5, -1, 2));
        assertEquals("1 iron_seeds", plant(IRON, POS, 3, 0, 0));
    }

    @Test
    void randomTicksGrowOnceMorePerGrowthLevelAndMaturingImprovesAndInheritsFromTheFirstMatureNeighbourOfTheSameCrop() {
        // The neighbours are set so that north is one age short of 7, east is another crop, and
        // south is the first mature iron crop.
        plant(IRON, POS, 0, 2, 1, 0, 0);
        plant(IRON, POS.relative(NORTH), 6, 4, 4, 4, 4);
        plant(INFERIUM, POS.relative(EAST), 7, 4, 4, 4, 4);
        plant(IRON, POS.relative(SOUTH), 7, 0, 3, 1, 2);
        plant(IRON, POS.relative(WEST), 7, 0, 0, 0, 3);
        level.random = LUCKY;
        // The test expects each tick to add 1 plus growth (0 to 3 to 6, then a stop at 7). On
        // maturing, growth goes from 2 to 3 and the other traits equal the south crop's 3, 1, 2.
        assertEquals("[3 [2, 1, 0, 0], 6 [2, 1, 0, 0], 7 [3, 3, 1, 2], [" + POS + "]]", List.of(grow(POS, false), grow(POS, false), grow(POS, false), level.sentUpdates).toString());
    }

    @Test
    void cropsGrowOnlyWhereTheyCanAndPerfectOnesMatureUnchanged() {
        plant(IRON, POS, 0, 4);
        // Without farmland the random tick changes nothing, so the age stays 0.
        level.setBlock(POS.relative(DOWN), Blocks.AIR.defaultBlockState(), 3);
        assertEquals("0 [4, 0, 0, 0]", grow(POS, false));
        plant(IRON, POS, 6, 4, 4, 4, 4);
        assertEquals("7 [4, 4, 4, 4]", grow(POS, false));
    }

    @Test
    void bonemealGivesNoExtraTicksAndMaturingImproves() {
        plant(IRON, POS, 3, 4, 0, 0, 4);
        level.random = LUCKY;
        // With LUCKY each bonemeal adds 2 ages despite growth 4, taking 3 to 5 to 7, and maturing
        // on the second one raises yield from 0 to 1.
        assertEquals("5 [4, 0, 0, 4] 7 [4, 1, 0, 4]", grow(POS, true) + " " + grow(POS, true));
    }

    @Test
    void brokenCropsDropSeedsWithTraitsAndMoreEssenceWhenMatureFindingTheCropAtTheOrigin() {
        plant(IRON, POS, 7, 1, 3, 2);
        plant(INFERIUM, POS.relative(EAST), 7, 0, 2);
        level.destroyBlock(POS, true);
        level.destroyBlock(POS.relative(EAST), true);
        plant(IRON, POS, 0, 2, 2, 2, 2);
        level.droppedItems.addAll(IRON.getCropBlock().getDrops(level.getBlockState(POS),
                new LootParams.Builder(level).withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(POS))));
        // Essence equals the base count plus yield: 1 + 3 = 4 for iron and 2 + 2 = 4 for inferium.
        // The last seed comes from a crop at age 0, found only through ORIGIN, so no essence drops
        // with it.
        assertEquals("[1 iron_seeds {growth=1, yield=3, resistance=2, mutability=0}, 4 iron_essence, 1 inferium_seeds {growth=0, yield=2, resistance=0, "
                + "mutability=0}, 4 inferium_essence, 1 iron_seeds {growth=2, yield=2, resistance=2, mutability=2}]", level.droppedItems.toString());
    }

    @Test
    void potGrowthDividesTheGrowthTimeOfMysticalSeedsOnly() {
        Item wheatSeeds = new Item("wheat_seeds");
        recipes(wheatSeeds, DIRT, 1200);
        recipes(INFERIUM.getSeedsItem(), DIRT, 3);
        String ticks = "";
        for (ItemStack seed : List.of(seed(SEEDS, 2), seed(SEEDS), seed(wheatSeeds, 4), seed(INFERIUM.getSeedsItem(), 4))) {
            pot(BASIC, dirt, seed);
            ticks += harvest().split(" ")[0] + " ";
        }
        // Iron with growth 2 needs 400 of its 1200 ticks and iron without traits needs all 1200;
        // wheat keeps 1200 despite growth 4, and inferium with growth 4 on 3 ticks needs 1.
        assertEquals("400 1200 1200 1 ", ticks);
    }

    @Test
    void potHarvestAddsYieldToEssenceSwapsInABetterSeedStoresTheRestAndRunsTheFunction() {
        pot(HOPPER, dirt, seed(SEEDS, 1, 2, 0, 0));
        level.random = LUCKY;
        // Growth 1 gives 600 ticks. The harvested seeds have growth 2: one replaces the pot's seed
        // and one is stored beside the old growth-1 seed. Essence is 1 + yield 2 = 3, all held by
        // the hopper, and the function logs POT.
        assertEquals("600 1 iron_seeds {growth=2, yield=2, resistance=0, mutability=0} [1 iron_seeds {growth=1, yield=2, resistance=0, mutability=0}, "
                + "1 iron_seeds {growth=2, yield=2, resistance=0, mutability=0}, 3 iron_essence] [" + POT + "] []", harvest() + " " + harvested + " " + level.droppedItems);
    }

    @Test
    void rightClickPutsOneSoilThenOneSustainedSeedIntoAPot() {
        pot(BASIC, ItemStack.EMPTY, ItemStack.EMPTY);
        ItemStack soils = new ItemStack(DIRT, 3), seeds = seed(SEEDS, 3);
        // There are two seeds of growth 3, so one can be planted while one stays in hand.
        seeds.grow(1);
        // From 3 dirt one goes into the pot and 2 stay in hand; the seed is then accepted, with a
        // gravel sound followed by a planting sound.
        assertEquals("[true, SUCCESS, 1 dirt, 0 null, 2 dirt][true, SUCCESS, 1 dirt, 1 iron_seeds {growth=3}, 1 iron_seeds {growth=3}]"
                + "[block.gravel.place, item.crop.plant]", rightClick(soils) + rightClick(seeds) + level.playedSounds);
        // In creative mode a new hopper pot still takes one soil, but the held stack keeps its 2
        // dirt.
        player.getAbilities().instabuild = true;
        pot(HOPPER, ItemStack.EMPTY, ItemStack.EMPTY);
        assertEquals("[true, SUCCESS, 1 dirt, 0 null, 2 dirt]", rightClick(soils));
    }
}
