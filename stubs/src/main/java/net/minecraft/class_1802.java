// Stand-in for Minecraft's Items: the consumables the mod names and their containers.
package net.minecraft;

/**
 * Only these few items exist here; the game has many more.
 */
public final class class_1802 {
    public static final class_1792 AIR = new class_1792("minecraft:air", null);
    public static final class_1792 GLASS_BOTTLE = new class_1792("minecraft:glass_bottle", null);
    public static final class_1792 BUCKET = new class_1792("minecraft:bucket", null);
    public static final class_1792 BOWL = new class_1792("minecraft:bowl", null);
    public static final class_1792 field_8574 = new class_1792("minecraft:potion", GLASS_BOTTLE);
    public static final class_1792 field_8103 = new class_1792("minecraft:milk_bucket", BUCKET);
    public static final class_1792 field_8208 = new class_1792("minecraft:mushroom_stew", BOWL);
    public static final class_1792 field_8308 = new class_1792("minecraft:rabbit_stew", BOWL);
    public static final class_1792 field_8515 = new class_1792("minecraft:beetroot_soup", BOWL);

    /** Host side: the item with this game id. */
    public static class_1792 get(String id) {
        class_1792 item = class_1792.BY_ID.get(class_2960.parse(id).toString());
        if (item == null) throw new IllegalArgumentException("Unknown item: " + id);
        return item;
    }
}
