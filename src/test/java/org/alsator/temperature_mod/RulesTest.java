/*
 * Checks the mod's temperature rules as plain functions: base temperature per biome, the water and
 * rain bands, the season and day cycles, easing of the felt temperature and blended biome
 * temperature, modifiers from consumed items and their countdown, and the altitude and armour
 * terms in the target. Most checks call the system classes directly with looked-up or hand-built
 * biomes and stacks. The checks that need a player call Game.reset first and compare
 * TemperatureSystem.calculateTarget against a value taken at y 64 in the same world state.
 */
package org.alsator.temperature_mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_6908;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;

import org.alsator.temperature_mod.data.PlayerTemperatureData;
import org.alsator.temperature_mod.system.BiomeTemperature;
import org.alsator.temperature_mod.system.DailyCycle;
import org.alsator.temperature_mod.system.SeasonalCycle;
import org.alsator.temperature_mod.system.TemperatureSystem;

class RulesTest {

    /**
     * A fixed block position, so each aquatic value varies only with the biome and the inWater
     * flag.
     */
    private static final class_2338 POS = new class_2338(0, 64, 0);

    private static float base(String biome) {
        return BiomeTemperature.getBaseTemperature(class_1972.get(biome));
    }

    private static float aquatic(class_6880<class_1959> biome, boolean inWater) {
        return BiomeTemperature.getAquaticModifier(biome, POS, inWater);
    }

    @Test
    void biomeCurveAndSpecialBiomes() {
        assertEquals(-20f, base("minecraft:frozen_peaks"));
        assertEquals(-2f, base("minecraft:snowy_plains"));
        // Taiga gets a tolerance because its value comes out of arithmetic, while the other
        // expected values are exact.
        assertEquals(7f, base("minecraft:taiga"), 1e-4f);
        assertEquals(22f, base("minecraft:plains"));
        assertEquals(25f, base("minecraft:jungle"));
        assertEquals(32f, base("minecraft:desert"));
        // The Nether, End and cave biomes each get a fixed value of their own.
        assertEquals(25f, base("minecraft:nether_wastes"));
        assertEquals(-5f, base("minecraft:the_end"));
        assertEquals(10f, base("minecraft:deep_dark"));
        assertEquals(14f, base("minecraft:lush_caves"));
        assertEquals(8f, base("minecraft:dripstone_caves"));
    }

    @Test
    void waterAndRainBands() {
        // Built by hand as a registry entry carrying the class_6908.field_36509 and field_36508
        // tags, with a class_1959 made from 0.0f and true.
        class_6880<class_1959> deepFrozen = new class_6880.class_6883<>(
                new class_5321<>(class_2960.parse("deep_frozen_ocean")), new class_1959(0.0f, true),
                Set.of(class_6908.field_36509, class_6908.field_36508));
        // In water the cooling depends on the biome: -14 for this entry, -12 frozen ocean, -8
        // taiga, -6 plains and -4 jungle.
        assertEquals(-14f, aquatic(deepFrozen, true));
        assertEquals(-12f, aquatic(class_1972.get("frozen_ocean"), true));
        assertEquals(-8f, aquatic(class_1972.get("taiga"), true));
        assertEquals(-6f, aquatic(class_1972.get("plains"), true));
        assertEquals(-4f, aquatic(class_1972.get("jungle"), true));

        // Out of water the values are smaller, and snowy plains and desert give none.
        assertEquals(-4f, aquatic(class_1972.get("frozen_ocean"), false));
        assertEquals(-3f, aquatic(class_1972.get("beach"), false));
        assertEquals(-5f, aquatic(class_1972.get("taiga"), false));
        assertEquals(-3f, aquatic(class_1972.get("plains"), false));
        assertEquals(0f, aquatic(class_1972.get("snowy_plains"), false));
        assertEquals(0f, aquatic(class_1972.get("desert"), false));

        class_3222 player = Game.reset("minecraft:desert", 6000, 1)[0];
        float dry = TemperatureSystem.calculateTarget(player);
        Game.world().setRaining(true);
        // Rain over the desert lowers the target by exactly 5 from the dry value.
        assertEquals(dry - 5f, TemperatureSystem.calculateTarget(player), 1e-4f);
    }

    @Test
    void seasonAndDayCycles() {
        long day = 24000L;
        // With 24000 ticks a day, day 23 is still spring and day 24 starts summer, so seasons last
        // 24 days and the year 96; day 96 wraps back to spring.
        assertEquals(SeasonalCycle.Season.SPRING, SeasonalCycle.getSeason(23 * day));
        assertEquals(SeasonalCycle.Season.SUMMER, SeasonalCycle.getSeason(24 * day));
        assertEquals(SeasonalCycle.Season.AUTUMN, SeasonalCycle.getSeason(48 * day));
        assertEquals(SeasonalCycle.Season.WINTER, SeasonalCycle.getSeason(95 * day));
        assertEquals(SeasonalCycle.Season.SPRING, SeasonalCycle.getSeason(96 * day));
        // The start of summer (day 24) gives +15 and the start of winter (day 72) gives -15.
        assertEquals(15f, SeasonalCycle.getSeasonalModifier(24 * day), 1e-4f);
        assertEquals(-15f, SeasonalCycle.getSeasonalModifier(72 * day), 1e-4f);
        SeasonalCycle.setForcedSeason(SeasonalCycle.Season.AUTUMN);
        // A forced season overrides the tick: time 0 reads autumn, and day 24, which would be
        // summer at +15, gets autumn's -7.5.
        assertEquals(SeasonalCycle.Season.AUTUMN, SeasonalCycle.getSeason(0));
        assertEquals(-7.5f, SeasonalCycle.getSeasonalModifier(24 * day));
        // Cleared so the other checks, and later tests, see seasons taken from the tick again.
        SeasonalCycle.clearForcedSeason();

        // Tick 8000 gives +8 and tick 20000 of the next day gives -8, so the daily term repeats
        // every 24000.
        assertEquals(8f, DailyCycle.getDailyModifier(8000), 1e-4f);
        assertEquals(-8f, DailyCycle.getDailyModifier(day + 20000), 1e-4f);
        // Night runs from 13000 to 23000 with both ends included.
        assertFalse(DailyCycle.isNight(12999));
        assertTrue(DailyCycle.isNight(13000));
        assertTrue(DailyCycle.isNight(23000));
        assertFalse(DailyCycle.isNight(23001));
    }

    @Test
    void smoothingWarmsFasterThanItCoolsAndLargeGapsResist() {
        UUID id = UUID.randomUUID();
        // An unknown id starts at the target itself.
        assertEquals(10f, PlayerTemperatureData.getSmoothed(id, 10f));
        // Warming closes 0.055 of the gap per call: 10 + 4 × 0.055 = 10.22.
        assertEquals(10.22f, PlayerTemperatureData.getSmoothed(id, 14f), 1e-4f);
        PlayerTemperatureData.restoreState(id, 10f, 10f);
        // Cooling closes only 0.04: 10 - 2 × 0.04 = 9.92.
        assertEquals(9.92f, PlayerTemperatureData.getSmoothed(id, 8f), 1e-4f);
        PlayerTemperatureData.restoreState(id, 20f, 10f);
        // A 20-degree gap divides the 0.04 rate by 1 + 0.06 × 17 = 2.02, moving about 0.396 to
        // 19.604.
        assertEquals(20f - 20f * 0.04f / (1f + 0.06f * 17f), PlayerTemperatureData.getSmoothed(id, 0f), 1e-4f);
        PlayerTemperatureData.restoreState(id, 1000f, 10f);
        // At a 1000-degree gap the divisor would shrink the rate below 0.15 of 0.04, so it stops
        // there: 1000 - 6 = 994.
        assertEquals(1000f - 1000f * 0.04f * 0.15f, PlayerTemperatureData.getSmoothed(id, 0f), 1e-3f);

        UUID fresh = UUID.randomUUID();
        assertEquals(22f, PlayerTemperatureData.getBlendedBiomeTemp(fresh, null, 22f));
        // Blended biome temperature also starts at its first input, then moves 0.035 of the gap:
        // 22 + 0.035 × 10 = 22.35.
        assertEquals(22f + 0.035f * 10f, PlayerTemperatureData.getBlendedBiomeTemp(fresh, null, 32f), 1e-4f);
    }

    @Test
    void consumedItemModifiersAndTheirExpiry() {
        class_3222 player = Game.reset("minecraft:plains", 6000, 1)[0];
        UUID id = player.method_5667();
        // A potion whose contents list one class_1294.field_5909 effect for 100 ticks.
        class_1799 effectPotion = new class_1799(class_1802.field_8574, 1).set(class_9334.field_49651,
                new class_1844(Optional.empty(), Optional.empty(),
                        List.of(new class_1293(class_1294.field_5909, 100, 0, false, true, true))));
        // A potion naming a hand-built "thick" entry with no effects and no custom effects.
        class_1799 noEffects = new class_1799(class_1802.field_8574, 1).set(class_9334.field_49651,
                new class_1844(Optional.of(new class_6880.class_6883<>(new class_5321<>(class_2960.parse("thick")),
                        new class_1842("thick", List.of()), Set.of())), Optional.empty(), List.of()));
        // Row i holds the modifier sum expected after stacks[i] is consumed.
        float[][] cases = {{-1f}, {-4f}, {-2f}, {3f}, {3f}, {3f}};
        class_1799[] stacks = {effectPotion, noEffects, new class_1799(class_1802.field_8103, 1),
                new class_1799(class_1802.field_8208, 1), new class_1799(class_1802.field_8308, 1),
                new class_1799(class_1802.field_8515, 1)};
        for (int i = 0; i < stacks.length; i++) {
            // Cleared before each stack, so each sum reflects one item alone.
            PlayerTemperatureData.removeModifiers(id);
            stacks[i].method_7910(Game.world(), player);
            assertEquals(cases[i][0], PlayerTemperatureData.getTempModifierSum(id), "stack " + i);
        }
        Game.act(player, "use minecraft:milk_bucket");
        // Not cleared after the last stack, which left 3; the milk bucket used through the harness
        // leaves a sum of 1.
        assertEquals(1f, PlayerTemperatureData.getTempModifierSum(id));

        PlayerTemperatureData.removeModifiers(id);
        PlayerTemperatureData.addTempModifier(id, "short", 5f, 1);
        // "short" adds 5 for one tick and "long" adds 2 for three, so after one tick only 2
        // remains.
        PlayerTemperatureData.addTempModifier(id, "long", 2f, 3);
        PlayerTemperatureData.tickTempModifiers(id);
        assertEquals(2f, PlayerTemperatureData.getTempModifierSum(id));
        // Adding under an existing name replaces it, so the sum is 1, not 3, and it expires on its
        // second tick.
        PlayerTemperatureData.addTempModifier(id, "long", 1f, 2);
        PlayerTemperatureData.tickTempModifiers(id);
        assertEquals(1f, PlayerTemperatureData.getTempModifierSum(id));
        PlayerTemperatureData.tickTempModifiers(id);
        assertEquals(0f, PlayerTemperatureData.getTempModifierSum(id));
    }

    @Test
    void altitudeArmourAndBands() {
        class_3222 player = Game.reset("minecraft:plains", 6000, 1)[0];
        float atSea = TemperatureSystem.calculateTarget(player);
        // Rows are {y, change from y 64}: 32 blocks down adds 4.8, i.e. 0.15 per block, 64 down
        // adds 9.6, y -10 adds 12.1, and 100 up takes 10 off.
        float[][] heights = {{0f, 9.6f}, {-10f, 12.1f}, {164f, -10f}, {32f, 4.8f}};
        for (float[] height : heights) {
            player.setPos(player.method_23317(), height[0], 0.5);
            assertEquals(atSea + height[1], TemperatureSystem.calculateTarget(player), 1e-3f, "y " + height[0]);
        }
        // Back to y 64, where atSea was measured, so only armour changes the target.
        player.setPos(player.method_23317(), 64, 0.5);
        class_1304[] slots = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
        // Running totals as the same class_1802.field_8208 item fills each slot in turn: 8, 15, 21
        // and 28.
        float[] armour = {8f, 15f, 21f, 28f};
        for (int i = 0; i < slots.length; i++) {
            player.equipStack(slots[i], new class_1799(class_1802.field_8208, 1));
            assertEquals(atSea + armour[i], TemperatureSystem.calculateTarget(player), 1e-3f, "pieces " + (i + 1));
        }
    }
}
