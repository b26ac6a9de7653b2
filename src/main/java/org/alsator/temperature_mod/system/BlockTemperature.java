/*
 * Estimates how nearby blocks warm or cool a player. getBlockModifier scans an ellipsoid around
 * the position and weights each block's getBlockHeat value by inverse-square distance. For
 * noticeable contributions, getOcclusion samples the blocks on the line between and sums their
 * getThermalResistance values to weaken the effect. getWaterAreaModifier separately counts nearby
 * water columns for a cooling offset. Both only read block states from the world and keep nothing
 * between calls.
 */
package org.alsator.temperature_mod.system;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3481;

public class BlockTemperature {

    /**
     * RADIUS_H is the horizontal scan half-width; RADIUS_V, the vertical half-height, is half as
     * large.
     */
    private static final int RADIUS_H = 10;
    private static final int RADIUS_V = 5;

    // ----------------------------------------------------------------
    // Block heat modifier (dynamic sources modulated by solid occlusion)
    // ----------------------------------------------------------------

    public static float getBlockModifier(class_1937 world, class_2338 playerPos) {

        float total = 0f;
        class_243 playerVec = class_243.method_24953(playerPos);

        for (int dx = -RADIUS_H; dx <= RADIUS_H; dx++) {
            for (int dy = -RADIUS_V; dy <= RADIUS_V; dy++) {
                for (int dz = -RADIUS_H; dz <= RADIUS_H; dz++) {

                    // The vertical offset is weighted twice, and this same weighted value drives
                    // the falloff below. Cells whose weighted squared distance exceeds 125 are
                    // skipped: dx=10, dz=5 (125) is kept, but dx=10, dz=6 is not.
                    float distSq = dx * dx + dy * dy * 2 + dz * dz;
                    float maxDistSq = RADIUS_H * RADIUS_H * 1.25f;

                    if (distSq > maxDistSq) continue;

                    class_2338 pos = playerPos.method_10069(dx, dy, dz);
                    class_2680 state = world.method_8320(pos);
                    float heat = getBlockHeat(state);

                    // Skipping zero-heat blocks before any distance or occlusion work keeps most
                    // cells at one block read each.
                    if (heat == 0f) continue;

                    float dist = (float) Math.sqrt(distSq);
                    // The player's own cell has distance 0. Clamping to 1 makes its effect equal
                    // the raw heat instead of dividing by zero.
                    if (dist < 1f) dist = 1f;

                    // Inverse-square falloff
                    float effect = heat / (dist * dist);

                    // Only apply occlusion if the effect isn't negligible
                    if (Math.abs(effect) > 0.05f) {
                        // Example: heat 8 at distance 2 gives an effect of 2, which goes through
                        // occlusion. Heat 0.4 at distance 3 gives about 0.044, which is added
                        // unweakened.
                        float occlusion = getOcclusion(world, playerVec, class_243.method_24953(pos), dist);
                        // Occlusion weakens the effect, but prevent it from zeroing out completely
                        float multiplier = Math.max(0.1f, 1.0f - occlusion);
                        // getOcclusion caps at 0.9, so the multiplier is at least 0.1 in any case.
                        total += effect * multiplier;
                    } else {
                        total += effect;
                    }
                }
            }
        }

        // Soft cap ±20°C
        return clamp(total, -20f, 20f);
    }

    /**
     * Water area modifier using a 2D cylindrical loop.
     */
    public static float getWaterAreaModifier(class_1937 world, class_2338 playerPos) {
        // Each column within a horizontal radius of 12 counts at most once, looking only from one
        // block below the player's level to one above.
        final int WATER_RADIUS = 12;
        float totalEffect = 0f;
        int waterCount = 0;

        for (int dx = -WATER_RADIUS; dx <= WATER_RADIUS; dx++) {
            for (int dz = -WATER_RADIUS; dz <= WATER_RADIUS; dz++) {

                float distH = (float) Math.sqrt(dx * dx + dz * dz);
                if (distH > WATER_RADIUS) continue;

                for (int dy = -1; dy <= 1; dy++) {
                    class_2338 pos = playerPos.method_10069(dx, dy, dz);
                    class_2248 block = world.method_8320(pos).method_26204();
                    // The break stops at the first match, so a column with three water blocks
                    // counts the same as one.
                    if (block == class_2246.field_10382 || block == class_2246.field_10422) {
                        // The weight falls from 1 at the player's own column to 1/5.2, about 0.19,
                        // at the rim.
                        float effect = 1f / (1f + distH * 0.35f);
                        totalEffect += effect;
                        waterCount++;
                        break;
                    }
                }
            }
        }

        // With no water the result is 0; otherwise it is negative, scaled by 8 and capped at -8.
        // Example: 100 columns at distance 5 weigh about 0.364 each, giving 36.4 / 452 ≈ 0.08, or
        // about -0.64.
        if (waterCount == 0) return 0f;

        // Normalize based on theoretical max area (approx 452 blocks for radius 12)
        float normalized = totalEffect / 452f;
        return clamp(-normalized * 8f,-8f,0f); // between -8°C and 0°C
    }

    // ----------------------------------------------------------------
    // Visual Occlusion
    // ----------------------------------------------------------------

    private static float getOcclusion(class_1937 world, class_243 from, class_243 to, float dist) {
        // Step through the "air" between player and block
        int steps = (int) Math.min(dist, 8);
        // steps is the distance truncated and capped at 8. Below 2 there is no cell between source
        // and player to sample, so occlusion is 0.
        if (steps < 2) return 0f;

        // Dividing by twice the step count makes a 2.0-resistance sample count as fully blocking.
        // At distance 5, four samples of 0.9 give 3.6 / 10 = 0.36, and the total is capped at 0.9.
        float totalResistance = 0f;
        // Samples fall at i/steps along the line for i = 1 to steps-1, skipping both end points;
        // distance 5 gives four samples.
        for (int i = 1; i < steps; i++) {
            float t = (float) i / steps;
            class_243 sample = from.method_35590(to, t);
            class_2680 sampleState = world.method_8320(class_2338.method_49638(sample));
            totalResistance += getThermalResistance(sampleState);
        }

        // Return a value between 0.0 and 0.9 (Occlusion percentage)
        return Math.min(0.9f, totalResistance / (steps * 2.0f));
    }

    /**
     * Checks run top to bottom and the first match wins, so the explicit block lists override the
     * tag tests. The final fallback gives 0.6 when method_26225 is true and 0.05 otherwise.
     * Returned values range from 0 to 2.0.
     */
    private static float getThermalResistance(class_2680 state) {
        class_2248 b = state.method_26204();

        // Blocks that don't hinder heat at all
        if (b == class_2246.field_10124 || b == class_2246.field_10543 || b == class_2246.field_10243 ||
                b == class_2246.field_10382 || b == class_2246.field_10164) {
            return 0.0f;
        }

        // Barely insulating blocks
        if (b == class_2246.field_10033 || b == class_2246.field_10285 ||
                b == class_2246.field_27115) {
            return 0.1f;
        }

        if (state.method_26164(class_3481.field_15503)) {
            return 0.15f;
        }

        if (b == class_2246.field_10477 || b == class_2246.field_10491) {
            return 0.3f;
        }

        if (state.method_26164(class_3481.field_15471) || state.method_26164(class_3481.field_15475)) {
            return 0.5f;
        }

        /* Porous materials — moderate absorption */
        if (b == class_2246.field_10566 || b == class_2246.field_10219 || b == class_2246.field_10102
                || b == class_2246.field_10255 || b == class_2246.field_10460
                || b == class_2246.field_10534) {
            return 0.5f;
        }

        // Heavy/dense solids
        if (b == class_2246.field_10340 || b == class_2246.field_10445 || b == class_2246.field_28888 ||
                b == class_2246.field_10474 || b == class_2246.field_10508 || b == class_2246.field_10115 ||
                b == class_2246.field_27165) {
            return 0.9f;
        }

        // High-density or specialized thermal conductors
        if (b == class_2246.field_10085 || b == class_2246.field_10205 || b == class_2246.field_10201
                || b == class_2246.field_27119) {
            return 1.2f;
        }

        if (b == class_2246.field_10540 || b == class_2246.field_22423 || b == class_2246.field_9987
                || b == class_2246.field_38420) {
            return 2.0f;
        }

        // This tag is tested only after every explicit block list, so a block in one of those
        // lists keeps its listed value.
        if (state.method_26164(class_3481.field_15481)) {
            return 1.5f;
        }

        // General logic for opaque blocks vs others
        if (state.method_26225()) {
            return 0.6f;
        }
        // Small resistance for anything else
        return 0.05f;
    }

    // ----------------------------------------------------------------
    // Intensity mapping for proximity heat blocks
    // ----------------------------------------------------------------

    private static float getBlockHeat(class_2680 state) {

        class_2248 b = state.method_26204();

        // These first three groups give heat only when the state has the field_12548 property and
        // it is true. The value is read only after method_28498 confirms the property exists.
        if (b == class_2246.field_10181 || b == class_2246.field_16333 || b == class_2246.field_16334) {
            return state.method_28498(class_2741.field_12548) && state.method_11654(class_2741.field_12548) ? 3f : 0f;
        }
        if (b == class_2246.field_17350) {
            return state.method_28498(class_2741.field_12548) && state.method_11654(class_2741.field_12548) ? 4f : 0f;
        }
        if (b == class_2246.field_23860) {
            return state.method_28498(class_2741.field_12548) && state.method_11654(class_2741.field_12548) ? 2.5f : 0f;
        }
        // Positive values warm and negative values cool. The first matching line returns, and any
        // other block gives 0, which getBlockModifier skips.
        if (b == class_2246.field_10164 || b == class_2246.field_27098) return 8f;
        if (b == class_2246.field_10036) return 6f;
        if (b == class_2246.field_22089) return 4f;
        if (b == class_2246.field_10092) return 4.5f;
        if (b == class_2246.field_10336 || b == class_2246.field_10099) return 0.4f;
        if (b == class_2246.field_22092 || b == class_2246.field_22093) return -0.3f;
        if (b == class_2246.field_16541) return 0.8f;
        if (b == class_2246.field_22110) return 0.2f;
        if (b == class_2246.field_22122) return 1.2f;
        if (b == class_2246.field_10171) return 1.0f;
        if (b == class_2246.field_10174) return 0.5f;
        if (b == class_2246.field_10327) return 2.0f;
        if (b == class_2246.field_10266 || b == class_2246.field_23867
                || b == class_2246.field_23866) return 1.5f;
        if (b == class_2246.field_10515) return 1.2f;
        if (b == class_2246.field_22120 || b == class_2246.field_22113) return 0.8f;
        if (b == class_2246.field_23077 || b == class_2246.field_22109) return 1.0f;
        if (b == class_2246.field_10102 || b == class_2246.field_10534) return 0.5f;
        if (b == class_2246.field_10342) return 0.3f;
        if (b == class_2246.field_10295) return -2f;
        if (b == class_2246.field_10225) return -4f;
        if (b == class_2246.field_10384) return -6f;
        if (b == class_2246.field_10110) return -2.5f;
        if (b == class_2246.field_27879) return -2.5f;
        if (b == class_2246.field_10491) return -1.5f;
        if (b == class_2246.field_10477) return -0.8f;
        // getWaterAreaModifier looks for the same two blocks, so nearby water feeds both
        // modifiers.
        if (b == class_2246.field_10382 || b == class_2246.field_10422) return -0.5f;
        if (b == class_2246.field_10562) return -0.4f;


        return 0f;
    }

    private static float clamp(float value, float min, float max) {
        // Math.min applies the upper bound, then Math.max the lower bound.
        return Math.max(min, Math.min(max, value));
    }
}
