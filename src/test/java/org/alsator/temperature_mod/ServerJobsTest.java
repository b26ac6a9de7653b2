/*
 * Runs the server side of the mod through whole ticks: felt temperature easing toward its target
 * and a lit furnace's warmth, penalties when freezing, the per-player CSV log, weather state
 * reaching the client, the /temperature config commands and their saved config, drinking and
 * burning, and temperatures kept in player data files. Each test begins with Game.reset, acts
 * through commands or input lines, ticks, then reads PlayerTemperatureData, WeatherSystem,
 * WeatherClientState or files on disk.
 */
package org.alsator.temperature_mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1294;
import net.minecraft.class_1972;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

import org.alsator.temperature_mod.client.WeatherClientState;
import org.alsator.temperature_mod.data.PlayerTemperatureData;
import org.alsator.temperature_mod.system.SeasonalCycle;
import org.alsator.temperature_mod.system.TemperatureSystem;
import org.alsator.temperature_mod.system.WeatherSystem;

class ServerJobsTest {

    @Test
    void feltTemperatureEasesTowardTheTargetAndALitFurnaceWarms() {
        class_3222[] players = Game.reset("minecraft:snowy_plains", 18000, 2);
        // Both players place a furnace at the same offset, one lit and one not, so the lit state
        // is the only difference between them.
        Game.act(players[0], "place minecraft:furnace[lit=true] 1 0 0");
        Game.act(players[1], "place minecraft:furnace 1 0 0");
        Game.tick(100);
        float coldTarget = TemperatureSystem.calculateTarget(players[1]);
        assertTrue(coldTarget < -20f, "snowy night target " + coldTarget);
        assertEquals(coldTarget, Game.felt(players[1]), 1f);
        // After 100 ticks the unlit player sits within 1 of the cold target, and the lit furnace
        // adds about 3 on top.
        assertEquals(Game.felt(players[1]) + 3f, Game.felt(players[0]), 0.5f);

        Game.world().setBiome(class_1972.get("minecraft:desert"));
        Game.world().setTimeOfDay(6000);
        Game.tick(200);
        float felt = Game.felt(players[1]);
        // Moving to desert daytime, 200 ticks lift the felt value more than 5 above the old
        // target, yet it stays below the new one, so the change eases in rather than jumping.
        assertTrue(felt > coldTarget + 5f && felt < TemperatureSystem.calculateTarget(players[1]), "felt " + felt);
    }

    @Test
    void aFreezingPlayerGetsSlowedSickHungryAndHurt() {
        class_3222 player = Game.reset("minecraft:frozen_peaks", 18000, 1)[0];
        Game.tick(10);
        // Frozen peaks at night push the felt value to -25 or below within ten ticks.
        assertTrue(Game.felt(player) <= -25f);
        // At that level the player gets class_1294.field_5909 at amplifier 2,
        // class_1294.field_5916, and 0.015 exhaustion.
        assertEquals(2, player.method_6112(class_1294.field_5909).method_5578());
        assertNotNull(player.method_6112(class_1294.field_5916));
        assertEquals(0.015f, player.method_7344().getExhaustion(), 1e-5f);
        Game.tick(1000);
        // After 1000 more ticks the cold has cost health.
        assertTrue(player.getHealth() < 20f, "health " + player.getHealth());
    }

    @Test
    void theCsvLogGetsAHeaderAndARowEveryTenthEvaluationAndClosesOnLeaving() throws IOException {
        class_3222 player = Game.reset("minecraft:plains", 6000, 1)[0];
        String name = player.method_5477().getString();
        Game.tick(200);
        Game.SERVER.leave(player);
        List<String> lines = logLines(name);
        // 200 ticks produce the header plus two data rows.
        assertEquals(3, lines.size(), lines.toString());
        assertEquals("total_ticks,day_of_year,tick_of_day,target_temp,felt_temp,biome,season,x,y,z", lines.get(0));
        // Read from the last row, whose ten fields match the header; biome is written without its
        // namespace and season in upper case.
        String[] row = lines.get(2).split(",");
        assertEquals(10, row.length);
        assertEquals("plains", row[5]);
        assertEquals("SPRING", row[6]);

        Game.SERVER.join(player);
        Game.tick(100);
        // Joining again starts another file with its own header, so the files with the player's
        // prefix hold two headers.
        assertEquals(2, logLines(name).stream().filter(line -> line.startsWith("total_ticks")).count());
    }

    /**
     * Joins every file under logs/temperature whose name starts with the player name and an
     * underscore, sorted by file name; the RUN suffix in names keeps earlier runs' files out.
     */
    private static List<String> logLines(String name) throws IOException {
        List<String> lines = new ArrayList<>();
        try (Stream<Path> files = Files.list(Path.of("logs", "temperature"))) {
            for (Path file : files.filter(f -> f.getFileName().toString().startsWith(name + "_")).sorted().toList()) {
                lines.addAll(Files.readAllLines(file, StandardCharsets.UTF_8));
            }
        }
        return lines;
    }

    @Test
    void aColdMicroclimateReachesTheClientAsMist() {
        class_3222 player = Game.reset("minecraft:plains", 6000, 1)[0];
        Game.tick(200);
        // With weather events off there is no mist.
        assertEquals(0f, WeatherClientState.getFogStrength());
        Game.act(player, "/temperature config weather on");
        Game.act(player, "/temperature config weather microclimate cold");
        Game.tick(40);
        assertTrue(WeatherClientState.getFogStrength() > 0.1f, "fog " + WeatherClientState.getFogStrength());
        // A cold microclimate makes mist within 40 ticks, with a red fog component of about 0.88.
        assertEquals(0.88f, WeatherClientState.getFogColor().x, 0.01f);
    }

    @Test
    void commandsChangeWhatTheyNameAndPersistTheConfig() throws Exception {
        class_3222 player = Game.reset("minecraft:plains", 6000, 1)[0];
        for (String family : new String[] {"hud", "feeling", "season", "daynight", "effects"}) {
            Game.act(player, "/temperature config " + family + " off");
        }
        Game.act(player, "/temperature config language en_us");
        JsonObject saved = JsonParser.parseString(Files.readString(
                FabricLoader.getInstance().getConfigDir().resolve("temperature_mod.json"))).getAsJsonObject();
        // Each family turned off by command is written as false under its config key.
        for (String key : new String[] {"hudEnabled", "showFeeling", "showSeason", "showDayNight", "screenEffects"}) {
            assertFalse(saved.get(key).getAsBoolean(), key);
        }
        assertEquals("en_us", saved.get("language").getAsString());
        // Truncated JSON cannot be read, so load falls back to defaults and hudEnabled is true
        // again.
        Files.writeString(FabricLoader.getInstance().getConfigDir().resolve("temperature_mod.json"), "{\"hudEnabled\": false,");
        TemperatureConfig.load();
        assertTrue(TemperatureConfig.get().hudEnabled);

        Game.act(player, "/temperature config season set winter");
        // A forced winter applies at time 6000; once set back to auto, day 0 reads spring.
        assertEquals(SeasonalCycle.Season.WINTER, SeasonalCycle.getSeason(6000));
        assertTrue(Game.act(player, "/temperature config status").contains("winter [forçada]"));
        Game.act(player, "/temperature config season set auto");
        assertEquals(SeasonalCycle.Season.SPRING, SeasonalCycle.getSeason(6000));

        Game.act(player, "/temperature config weather on");
        assertEquals("Microclima de calor forçado (+8°C).", Game.act(player, "/temperature config weather microclimate heat"));
        assertEquals(8f, WeatherSystem.getMicroclimateModifier(player.method_5667()));
        // With a null source no player is targeted: the command returns 0 and the earlier +8
        // stays.
        assertEquals(0, Game.SERVER.runCommand(null, "/temperature config weather microclimate cold", s -> { }));
        assertEquals(8f, WeatherSystem.getMicroclimateModifier(player.method_5667()));
        Game.act(player, "/temperature config weather microclimate clear");
        assertEquals(0f, WeatherSystem.getMicroclimateModifier(player.method_5667()));

        Game.tick(1);
        Game.act(player, "/temperature config weather wave heat");
        assertEquals(8f, WeatherSystem.getGlobalWaveModifier());
        Game.act(player, "/temperature config weather wave clear");
        // After clearing the wave, one tick runs before the wave type reads NONE.
        Game.tick(1);
        assertEquals(WeatherSystem.WaveType.NONE, WeatherSystem.getCurrentWave());
        Game.act(player, "/temperature config weather wave cold");
        // Turning weather events off also ends the cold wave just started.
        Game.act(player, "/temperature config weather off");
        assertFalse(WeatherSystem.isEnabled());
        assertEquals(WeatherSystem.WaveType.NONE, WeatherSystem.getCurrentWave());

        player.permissionLevel = 0;
        // With permission level 0 the weather subcommand cannot be used, the dispatcher reports an
        // incorrect argument, and the state is unchanged.
        assertTrue(Game.act(player, "/temperature config weather on").startsWith("Error: Incorrect argument"));
        assertFalse(WeatherSystem.isEnabled());
        // Status stays readable at permission level 0.
        assertTrue(Game.act(player, "/temperature config status").contains("Clima: off"));
    }

    @Test
    void drinkingWaterCoolsAndBurningWarms() {
        // Player 1 only waits, as the baseline for the drinker and the burning player.
        class_3222[] players = Game.reset("minecraft:desert", 6000, 3);
        Game.tick(20);
        assertEquals("Used minecraft:potion; left in hand: 1 minecraft:glass_bottle",
                Game.act(players[0], "use minecraft:potion"));
        players[2].setFireTicks(100);
        Game.tick(50);
        assertTrue(Game.felt(players[0]) < Game.felt(players[1]) - 0.5f);
        // After 50 ticks the drinker is more than 0.5 cooler and the burning player more than 3
        // warmer than the baseline.
        assertTrue(Game.felt(players[2]) > Game.felt(players[1]) + 3f);
    }

    @Test
    void feltAndBiomeTemperatureAreSavedAndReadBack() throws IOException {
        class_3222 player = Game.reset("minecraft:desert", 6000, 1)[0];
        Game.tick(20);
        float felt = Game.felt(player);
        Game.SERVER.leave(player);
        JsonObject saved = JsonParser.parseString(Files.readString(MinecraftServer.playerDataFile(player)))
                .getAsJsonObject().getAsJsonObject("temperature_mod");
        assertEquals(felt, saved.get("feltTemp").getAsFloat());
        // Leaving writes the desert base of 32 as the saved biome temperature.
        assertEquals(32f, saved.get("biomeTemp").getAsFloat());

        String name = "Returning" + UUID.randomUUID();
        // The same name-based UUID an offline-mode server gives this name, so the file written
        // next is found when they join.
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        Path file = FabricLoader.getInstance().getGameDir().resolve("world/playerdata/" + uuid + ".json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "{\"Health\": 20.0, \"temperature_mod\": {\"feltTemp\": -12.5, \"biomeTemp\": 3.0}}");
        // An id with no loaded state reads the default 20, so the file has not been read before
        // joining.
        assertEquals(20f, PlayerTemperatureData.getCurrentFelt(uuid));
        class_3222 returning = Main.join(name);
        assertEquals(-12.5f, Game.felt(returning));
        assertEquals(3f, PlayerTemperatureData.getCurrentBiomeTemp(uuid));
    }
}
