/*
 * Feeds timed temperature modifiers into PlayerTemperatureData from two sources. At the end of
 * each server tick, a hook goes through the player list the server returns. For each player it
 * first ticks that player's modifiers, then adds a heat modifier while method_5809 is true.
 * onItemUsed adds a modifier keyed by what was consumed: water, other potions, the milk item, or
 * one of three stew items.
 */
package org.alsator.temperature_mod.event;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_3222;
import net.minecraft.class_9334;

import org.alsator.temperature_mod.data.PlayerTemperatureData;

public class PlayerEventHandler {

    // ----------------------------------------------------------------
    // Registration
    // ----------------------------------------------------------------

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server ->
                server.method_3760().method_14571().forEach(player -> {
                    PlayerTemperatureData.tickTempModifiers(player.method_5667());
                    tickFireModifier(player);
                })
        );
    }

    private static void tickFireModifier(class_3222 player) {
        // The modifier is re-added on every tick the condition holds, always under the same
        // "on_fire" key with a 60-tick length.
        if (player.method_5809()) {
            PlayerTemperatureData.addTempModifier(
                    player.method_5667(), "on_fire", 30f, 60);
        }
    }

    // ----------------------------------------------------------------
    // Potion / item consumption
    // ----------------------------------------------------------------

    public static void onItemUsed(class_1657 player, class_1799 stack) {

        // Nothing is added when the world's field_9236 flag is set or the stack is empty.
        if (player.method_37908().field_9236) return;
        if (stack.method_7960()) return;

        if (stack.method_31574(class_1802.field_8574)) {

            class_1844 contents =
                    stack.method_57824(class_9334.field_49651);

            // The drink counts as water when the optional entry equals class_1847.field_8991.
            // Failing that, it counts as water when the component exists and method_57405 is
            // false. With no component at all, it takes the -1 potion branch.
            boolean isWaterBottle = false;

            if (contents != null && contents.comp_2378().isPresent()) {
                isWaterBottle = contents.comp_2378()
                        .get()
                        .equals(class_1847.field_8991);
            }

            if (!isWaterBottle && contents != null) {
                // fallback: potion without effects = water
                isWaterBottle = !contents.method_57405();
            }

            // Water gives -4 for 100 ticks, and any other potion gives -1 for 100 ticks.
            if (isWaterBottle) {
                PlayerTemperatureData.addTempModifier(
                        player.method_5667(), "drink_water", -4f, 100);
            } else {
                PlayerTemperatureData.addTempModifier(
                        player.method_5667(), "drink_potion", -1f, 100);
            }

        } else if (stack.method_31574(class_1802.field_8103)) {

            // This gives -2 for 160 ticks, the longest cooling duration here.
            PlayerTemperatureData.addTempModifier(
                    player.method_5667(), "drink_milk", -2f, 160);

        } else if (stack.method_31574(class_1802.field_8208)
                || stack.method_31574(class_1802.field_8308)
                || stack.method_31574(class_1802.field_8515)) {

            // All three items share one key, adding +3 for 200 ticks.
            PlayerTemperatureData.addTempModifier(
                    player.method_5667(), "eat_stew", 3f, 200);
        }
    }
}
