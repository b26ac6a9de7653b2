/*
 * Holds the one server and client started for the whole test JVM, plus the helpers every test uses
 * on them. A test calls reset first: it removes all players, resets biome, time, rain, weather
 * events and any forced season, deletes and reloads the config, clears
 * CLIENT.field_1690.field_1842, and joins count new players. tick advances the server and then the
 * client once per step. act sends a command or input line as a player through Main.act and returns
 * its text. felt reads the player's stored felt temperature from PlayerTemperatureData.
 */
package org.alsator.temperature_mod;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1972;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

import org.alsator.temperature_mod.data.PlayerTemperatureData;
import org.alsator.temperature_mod.system.SeasonalCycle;
import org.alsator.temperature_mod.system.WeatherSystem;

/** The game started once per JVM as the start command starts it; each test resets the world and joins new players. */
final class Game {

    static final MinecraftServer SERVER = Main.start("minecraft:plains");
    static final class_310 CLIENT = class_310.method_1551();
    /**
     * Base-36 start time appended to player names, so players and the log files named after them
     * differ from those of earlier runs.
     */
    private static final String RUN = Long.toString(System.currentTimeMillis(), 36);
    /**
     * Never reset between tests, so each joined name and x position is new for the whole JVM.
     */
    private static int joined;

    /** Everyone leaves; the world gets this biome and time, no rain, weather events off, default config. */
    static class_3222[] reset(String biome, long timeOfDay, int count) {
        // Walks a copy, so leave may change the server's own list without disturbing the loop.
        new ArrayList<>(SERVER.method_3760().method_14571()).forEach(SERVER::leave);
        class_3218 world = world();
        world.setBiome(class_1972.get(biome));
        world.setTimeOfDay(timeOfDay);
        world.setRaining(false);
        WeatherSystem.setEnabled(false);
        SeasonalCycle.clearForcedSeason();
        try {
            // With the file gone, load starts from defaults, and test edits from earlier tests do
            // not carry over.
            Files.deleteIfExists(FabricLoader.getInstance().getConfigDir().resolve("temperature_mod.json"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        TemperatureConfig.load();
        CLIENT.field_1690.field_1842 = false;
        class_3222[] players = new class_3222[count];
        for (int i = 0; i < count; i++) {
            players[i] = Main.join("Tester" + ++joined + "_" + RUN);
            // Places players 100 blocks apart at block centres, e.g. the third join stands at x
            // 300.5, so blocks placed near one player stay away from the others.
            players[i].setPos(joined * 100 + 0.5, 64, 0.5);
        }
        return players;
    }

    static class_3218 world() {
        return SERVER.method_30002();
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Server first, so the client tick sees the state the server just produced.
            SERVER.tick();
            CLIENT.tick();
        }
    }

    static String act(class_3222 player, String line) {
        try {
            return Main.act(player, line);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static float felt(class_3222 player) {
        return PlayerTemperatureData.getCurrentFelt(player.method_5667());
    }
}
