// Stand-in for Minecraft's Blocks: the blocks the mod names, with their game ids.
package net.minecraft;

/**
 * Only the blocks listed here exist, a small part of the game's blocks, and every one is built
 * without tags, so isIn is false for any tag, whereas in the game sand, ice and the campfires, for
 * example, belong to tags.
 */
public final class class_2246 {
    public static final class_2248 field_9987 = new class_2248("minecraft:bedrock", true, null);
    public static final class_2248 field_10033 = new class_2248("minecraft:glass", false, null);
    public static final class_2248 field_10036 = new class_2248("minecraft:fire", false, null);
    public static final class_2248 field_10085 = new class_2248("minecraft:iron_block", true, null);
    public static final class_2248 field_10092 = new class_2248("minecraft:magma_block", true, null);
    public static final class_2248 field_10099 = new class_2248("minecraft:wall_torch", false, null);
    public static final class_2248 field_10102 = new class_2248("minecraft:sand", true, null);
    public static final class_2248 field_10110 = new class_2248("minecraft:frosted_ice", false, null);
    public static final class_2248 field_10115 = new class_2248("minecraft:andesite", true, null);
    public static final class_2248 field_10124 = new class_2248("minecraft:air", false, null);
    /**
     * Lava and water carry no level property here; in the game both are fluid blocks whose states
     * have one.
     */
    public static final class_2248 field_10164 = new class_2248("minecraft:lava", false, null);
    public static final class_2248 field_10171 = new class_2248("minecraft:glowstone", true, null);
    public static final class_2248 field_10174 = new class_2248("minecraft:sea_lantern", true, null);
    /**
     * Furnaces and campfires hold only the lit property here; the game also gives them facing, and
     * campfires signal_fire and waterlogged too.
     */
    public static final class_2248 field_10181 = new class_2248("minecraft:furnace", true, false);
    public static final class_2248 field_10201 = new class_2248("minecraft:diamond_block", true, null);
    public static final class_2248 field_10205 = new class_2248("minecraft:gold_block", true, null);
    public static final class_2248 field_10219 = new class_2248("minecraft:grass_block", true, null);
    public static final class_2248 field_10225 = new class_2248("minecraft:packed_ice", true, null);
    public static final class_2248 field_10243 = new class_2248("minecraft:void_air", false, null);
    public static final class_2248 field_10255 = new class_2248("minecraft:gravel", true, null);
    public static final class_2248 field_10266 = new class_2248("minecraft:nether_bricks", true, null);
    public static final class_2248 field_10285 = new class_2248("minecraft:glass_pane", false, null);
    public static final class_2248 field_10295 = new class_2248("minecraft:ice", false, null);
    public static final class_2248 field_10327 = new class_2248("minecraft:beacon", false, null);
    public static final class_2248 field_10336 = new class_2248("minecraft:torch", false, null);
    public static final class_2248 field_10340 = new class_2248("minecraft:stone", true, null);
    public static final class_2248 field_10342 = new class_2248("minecraft:dried_kelp_block", true, null);
    public static final class_2248 field_10382 = new class_2248("minecraft:water", false, null);
    public static final class_2248 field_10384 = new class_2248("minecraft:blue_ice", true, null);
    public static final class_2248 field_10422 = new class_2248("minecraft:bubble_column", false, null);
    public static final class_2248 field_10445 = new class_2248("minecraft:cobblestone", true, null);
    public static final class_2248 field_10460 = new class_2248("minecraft:clay", true, null);
    public static final class_2248 field_10474 = new class_2248("minecraft:granite", true, null);
    /**
     * This snow block has no layers property here, unlike the game's snow layer.
     */
    public static final class_2248 field_10477 = new class_2248("minecraft:snow", false, null);
    public static final class_2248 field_10491 = new class_2248("minecraft:snow_block", true, null);
    public static final class_2248 field_10508 = new class_2248("minecraft:diorite", true, null);
    public static final class_2248 field_10515 = new class_2248("minecraft:netherrack", true, null);
    public static final class_2248 field_10534 = new class_2248("minecraft:red_sand", true, null);
    public static final class_2248 field_10540 = new class_2248("minecraft:obsidian", true, null);
    public static final class_2248 field_10543 = new class_2248("minecraft:cave_air", false, null);
    public static final class_2248 field_10562 = new class_2248("minecraft:wet_sponge", true, null);
    public static final class_2248 field_10566 = new class_2248("minecraft:dirt", true, null);
    public static final class_2248 field_16333 = new class_2248("minecraft:blast_furnace", true, false);
    public static final class_2248 field_16334 = new class_2248("minecraft:smoker", true, false);
    public static final class_2248 field_16541 = new class_2248("minecraft:lantern", false, null);
    public static final class_2248 field_17350 = new class_2248("minecraft:campfire", false, true);
    public static final class_2248 field_22089 = new class_2248("minecraft:soul_fire", false, null);
    public static final class_2248 field_22092 = new class_2248("minecraft:soul_torch", false, null);
    public static final class_2248 field_22093 = new class_2248("minecraft:soul_wall_torch", false, null);
    public static final class_2248 field_22109 = new class_2248("minecraft:ancient_debris", true, null);
    public static final class_2248 field_22110 = new class_2248("minecraft:soul_lantern", false, null);
    public static final class_2248 field_22113 = new class_2248("minecraft:warped_nylium", true, null);
    public static final class_2248 field_22120 = new class_2248("minecraft:crimson_nylium", true, null);
    public static final class_2248 field_22122 = new class_2248("minecraft:shroomlight", true, null);
    public static final class_2248 field_22423 = new class_2248("minecraft:crying_obsidian", true, null);
    public static final class_2248 field_23077 = new class_2248("minecraft:nether_gold_ore", true, null);
    public static final class_2248 field_23860 = new class_2248("minecraft:soul_campfire", false, true);
    public static final class_2248 field_23866 = new class_2248("minecraft:chiseled_nether_bricks", true, null);
    public static final class_2248 field_23867 = new class_2248("minecraft:cracked_nether_bricks", true, null);
    public static final class_2248 field_27098 = new class_2248("minecraft:lava_cauldron", false, null);
    public static final class_2248 field_27115 = new class_2248("minecraft:tinted_glass", false, null);
    public static final class_2248 field_27119 = new class_2248("minecraft:copper_block", true, null);
    public static final class_2248 field_27165 = new class_2248("minecraft:tuff", true, null);
    public static final class_2248 field_27879 = new class_2248("minecraft:powder_snow", false, null);
    public static final class_2248 field_28888 = new class_2248("minecraft:deepslate", true, null);
    public static final class_2248 field_38420 = new class_2248("minecraft:reinforced_deepslate", true, null);

    /** Host side: the block with this game id, e.g. minecraft:furnace. */
    public static class_2248 get(String id) {
        class_2248 block = class_2248.BY_ID.get(class_2960.parse(id).toString());
        if (block == null) throw new IllegalArgumentException("Unknown block: " + id);
        return block;
    }
}
