/*
 * Turns a temperature value into penalties on a player. applyEffects picks one of six bands, three
 * hot and three cold. Each band calls the private helpers to drain hunger and add effects, and the
 * two extreme bands also deal periodic damage. A single static counter drives every periodic
 * check. It is shared by all players and bumped once per call, so intervals count calls to
 * applyEffects, not ticks of one player.
 */
package org.alsator.temperature_mod.effect;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1702;

public class TemperatureEffects {

    private static final float BURNING = 50.0f;
    private static final float VERY_HOT = 40.0f;
    private static final float HOT = 30.0f;

    private static final float COLD = 0.0f;
    private static final float VERY_COLD = -15.0f;
    private static final float FREEZING = -25.0f;

    private static int damageTickCounter = 0;

    public static void applyEffects(class_1657 player, float temperature) {

        class_1702 hunger = player.method_7344();
        // The counter is incremented before the checks, so the first call sees 1. If two players
        // each call once per tick, an interval of 80 fires after about 40 ticks.
        damageTickCounter++;

        // Hot bands are tested from the highest down and cold bands from the lowest up, so 45
        // lands in the 40 band and -20 in the -15 band. Values above 0 and below 30 match no band
        // and apply nothing.
        if (temperature >= BURNING) {

            drainHunger(hunger, 3);
            applySlowness(player, 2, 60);
            applyNausea(player, 80);
            applyDamage(player, damageTickCounter, 80, 1.5f, "temperature.heat");

        } else if (temperature >= VERY_HOT) {

            drainHunger(hunger, 2);
            applySlowness(player, 1, 60);

            if (damageTickCounter % 200 == 0) {
                applyNausea(player, 60);
            }

        } else if (temperature >= HOT) {

            drainHunger(hunger, 1);

        } else if (temperature <= FREEZING) {

            drainHunger(hunger, 3);
            applySlowness(player, 2, 60);
            applyNausea(player, 80);
            applyDamage(player, damageTickCounter, 100, 1.0f, "temperature.cold");

        } else if (temperature <= VERY_COLD) {

            drainHunger(hunger, 2);
            applySlowness(player, 1, 60);

            if (damageTickCounter % 300 == 0) {
                applyNausea(player, 40);
            }

        } else if (temperature <= COLD) {

            drainHunger(hunger, 1);
        }
    }

    // ----------------------------------------------------------------
    // Helpers
    // ----------------------------------------------------------------

    private static void drainHunger(class_1702 hunger, int level) {
        // Level 1 passes 0.005 per call and level 3 passes 0.015.
        hunger.method_7583(0.005f * level);
    }

    private static void applySlowness(class_1657 player, int amplifier, int durationTicks) {
        class_1293 current = player.method_6112(class_1294.field_5909);
        // Only a missing effect or a weaker one is replaced. An equal or stronger effect is left
        // to run out, so it is not refreshed on each call.
        if (current == null || current.method_5578() < amplifier) {
            player.method_6092(new class_1293(
                    class_1294.field_5909, durationTicks, amplifier, true, false, false));
        }
    }

    private static void applyNausea(class_1657 player, int durationTicks) {
        class_1293 current = player.method_6112(class_1294.field_5916);
        // The effect is added only when absent, so repeated calls never extend one that is already
        // running.
        if (current == null) {
            player.method_6092(new class_1293(
                    class_1294.field_5916, durationTicks, 0, true, false, false));
        }
    }

    private static void applyDamage(class_1657 player, int tick, int interval, float amount, String key) {

        // Damage lands only on calls where the shared counter is a multiple of interval.
        if (tick % interval != 0) return;

        // Damage is also skipped when the world's field_9236 flag is set.
        if (player.method_37908().field_9236) return;

        // Generic damage source from the world's damage sources
        class_1282 source = player.method_37908().method_48963().method_48830();

        player.method_5643(source, amount);
    }
}
