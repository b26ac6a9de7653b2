/*
 * Converts a biome to degrees Celsius. getBaseTemperature returns fixed values for a few tagged or
 * keyed biomes. Every other biome's own temperature goes through a piecewise-linear table.
 * getAquaticModifier gives a separate cooling offset from the same biome temperature, depending on
 * whether the caller reports the player as in water.
 */
package org.alsator.temperature_mod.system;

import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2338;
import net.minecraft.class_6880;
import net.minecraft.class_6908;

public class BiomeTemperature {

    // Control points mapping vanilla biome temperature to °C
    private static final float[][] CONTROL_POINTS = {
            {-0.7f, -20},
            {-0.5f, -12},
            {-0.2f, -6},
            {0.0f, -2},
            {0.2f, 5},
            {0.3f, 9},
            {0.5f, 12},
            {0.6f, 15},
            {0.8f, 22},
            {0.9f, 25},
            {1.0f, 25},
            {1.2f, 28},
            {2.0f, 32}
    };

    public static float getBaseTemperature(class_6880<class_1959> biomeEntry) {

        // Special cases take priority over the table.
        Float special = getSpecialBiomeTemp(biomeEntry);
        if (special != null) {
            return special;
        }

        float vanillaTemp = biomeEntry.comp_349().method_8712();

        return interpolate(vanillaTemp);
    }

    /**
     * Special-case temperatures based on biome tags and keys.
     * Returns null if no special temperature applies.
     */
    private static Float getSpecialBiomeTemp(class_6880<class_1959> biomeEntry) {

        // Checks run in order and the first match returns, so a biome matching several gets the
        // earliest value.
        if (biomeEntry.method_40220(class_6908.field_36518)) {
            return 25f;
        }

        if (biomeEntry.method_40220(class_6908.field_37394)) {
            return -5f;
        }

        if (biomeEntry.method_40225(class_1972.field_37543)) {
            return 10f;
        }

        if (biomeEntry.method_40225(class_1972.field_29218)) {
            return 14f;
        }

        if (biomeEntry.method_40225(class_1972.field_28107)) {
            return 8f;
        }

        return null;
    }

    // ----------------------------------------------------------------
    // Aquatic modifier
    // ----------------------------------------------------------------

    public static float getAquaticModifier(
            class_6880<class_1959> biomeEntry,
            class_2338 pos,
            boolean isInWater
    ) {

        // In water, the field_36508 tag with a temperature below 0.1 gives -14, and below 0.1
        // without it gives -12. Below 0.5 gives -8, and 0.9 and up gives -4. The gap from 0.5 to
        // under 0.9 gives -6, so a biome at 0.7 yields -6.
        if (isInWater) {

            if (biomeEntry.method_40220(class_6908.field_36508)
                    && biomeEntry.comp_349().method_8712() < 0.1f) {
                return -14f; // Very harsh cold water modifier
            }

            if (biomeEntry.comp_349().method_8712() < 0.1f) {
                return -12f; // Frozen water bodies are brutal
            }

            if (biomeEntry.comp_349().method_8712() < 0.5f) {
                return -8f;
            }

            if (biomeEntry.comp_349().method_8712() >= 0.9f) {
                return -4f;  // Warm water — should be refreshing
            }

            return -6f;
        }
        else {

            // Biomes with these tags always get a fixed cooling
            if (biomeEntry.method_40220(class_6908.field_36510)
                    || biomeEntry.method_40220(class_6908.field_36509)) {

                if (biomeEntry.comp_349().method_8712() < 0.3f) {
                    return -4f;
                }

                return -3f;
            }

            // Out of water and untagged, only the value method_48162 returns for pos matters; this
            // is the only use of pos. Any other result falls through to 0.
            if (biomeEntry.comp_349().method_48162(pos) == class_1959.class_1963.field_9382) {

                if (biomeEntry.comp_349().method_8712() < 0.4f) {
                    return -5f;
                }

                return -3f;
            }
        }

        return 0f;
    }

    // ----------------------------------------------------------------
    // Interpolation
    // ----------------------------------------------------------------

    private static float interpolate(float vanilla) {

        // Inputs outside the table clamp to its ends, so -1 gives -20 and 3 gives 32.
        if (vanilla <= CONTROL_POINTS[0][0]) {
            return CONTROL_POINTS[0][1];
        }

        if (vanilla >= CONTROL_POINTS[CONTROL_POINTS.length - 1][0]) {
            return CONTROL_POINTS[CONTROL_POINTS.length - 1][1];
        }

        // The points must stay sorted by their first column. For 0.7, the pair (0.6, 15) to (0.8,
        // 22) matches, t = 0.5, and the result is 18.5. Between 0.9 and 1.0 the result stays at
        // 25.
        for (int i = 0; i < CONTROL_POINTS.length - 1; i++) {

            float x0 = CONTROL_POINTS[i][0];
            float y0 = CONTROL_POINTS[i][1];

            float x1 = CONTROL_POINTS[i + 1][0];
            float y1 = CONTROL_POINTS[i + 1][1];

            if (vanilla >= x0 && vanilla <= x1) {

                float t = (vanilla - x0) / (x1 - x0);

                return y0 + t * (y1 - y0);
            }
        }

        // This is reached only when no pair matched, as for NaN input, where every comparison is
        // false.
        return 15f;
    }
}
