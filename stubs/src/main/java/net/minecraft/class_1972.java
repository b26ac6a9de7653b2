// Stand-in for Minecraft's BiomeKeys, with a small registry of vanilla biomes (temperature, precipitation, tags).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class class_1972 {

    /**
     * Only the fifteen biomes below exist here; the game registers many more.
     */
    private static final Map<class_2960, class_6880<class_1959>> BIOMES = new HashMap<>();

    public static final class_5321<class_1959> field_28107 = register("dripstone_caves", 0.8f, true);
    public static final class_5321<class_1959> field_29218 = register("lush_caves", 0.5f, true);
    public static final class_5321<class_1959> field_37543 = register("deep_dark", 0.8f, true);

    static {
        // Biomes registered without tags match no biome tag here, though the game puts them in
        // tags such as is_overworld.
        register("plains", 0.8f, true);
        register("desert", 2.0f, false);
        register("snowy_plains", 0.0f, true);
        register("frozen_peaks", -0.7f, true);
        register("taiga", 0.25f, true);
        register("jungle", 0.95f, true);
        register("ocean", 0.5f, true, class_6908.field_36509);
        register("deep_ocean", 0.5f, true, class_6908.field_36509, class_6908.field_36508);
        register("frozen_ocean", 0.0f, true, class_6908.field_36509);
        register("beach", 0.8f, true, class_6908.field_36510);
        register("nether_wastes", 2.0f, false, class_6908.field_36518);
        register("the_end", 0.5f, false, class_6908.field_37394);
    }

    @SafeVarargs
    private static class_5321<class_1959> register(String path, float temperature, boolean precipitation,
                                                   class_6862<class_1959>... tags) {
        class_5321<class_1959> key = new class_5321<>(class_2960.method_60655("minecraft", path));
        BIOMES.put(key.id(), new class_6880.class_6883<>(key, new class_1959(temperature, precipitation), Set.of(tags)));
        return key;
    }

    /** Host side: the registered biome entry with this id, e.g. minecraft:desert. */
    public static class_6880<class_1959> get(String id) {
        class_6880<class_1959> entry = BIOMES.get(class_2960.parse(id));
        if (entry == null) throw new IllegalArgumentException("Unknown biome: " + id);
        return entry;
    }
}
