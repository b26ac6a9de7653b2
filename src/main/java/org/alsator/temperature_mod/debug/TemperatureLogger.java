/*
 * Writes per-player temperature samples to CSV files for debugging. tick() counts calls per player
 * UUID, and on every tenth call it gathers world time, season, biome and position and appends one
 * row. getWriter() opens the player's file on first use and caches the writer. close() flushes and
 * drops both the writer and the counter, so the next tick starts counting from 1 and opens a new
 * file.
 */
package org.alsator.temperature_mod.debug;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_6880;

import org.alsator.temperature_mod.Temperature_mod;
import org.alsator.temperature_mod.system.SeasonalCycle;

public class TemperatureLogger {

    /**
     * A row is written on every 10th call to tick() for a player, not on every call.
     */
    private static final int LOG_INTERVAL_TICKS = 10;
    private static final Map<UUID, PrintWriter> writers  = new HashMap<>();
    private static final Map<UUID, Integer>     tickCounts = new HashMap<>();

    public static void tick(class_3222 player, float targetTemp, float feltTemp) {
        UUID uuid = player.method_5667();

        // The count starts at 1, so the first row is written at count 10 and the first console
        // summary at count 100.
        int count = tickCounts.getOrDefault(uuid, 0) + 1;
        tickCounts.put(uuid, count);

        if (count % 100 == 0) Temperature_mod.LOGGER.info("[TempLog] tick={} target={} felt={}", count, String.format("%.2f", targetTemp), String.format("%.2f", feltTemp));

        if (count % LOG_INTERVAL_TICKS != 0) return;

        Temperature_mod.LOGGER.info("[TempLog] Tentando escrever log...");

        PrintWriter pw = getWriter(uuid, player.method_5477().getString());
        // A failed open caches nothing, so each later tenth call tries to create the file again.
        if (pw == null)
        { Temperature_mod.LOGGER.error("[TempLog] Writer é null!"); return; }

        class_1937 world = player.method_37908();
        long worldTime  = world.method_8532();
        long totalTicks = world.method_8510();
        long dayOfYear  = SeasonalCycle.getDayOfYear(worldTime);
        // For example, worldTime 50000 gives tickOfDay 2000; dayOfYear and the season come from
        // SeasonalCycle using the same worldTime.
        long tickOfDay  = worldTime % 24000L;

        class_2338 pos   = player.method_24515();
        class_6880<class_1959> biomeEntry = world.method_23753(pos);
        // Only the path part of the biome key is written, and a biome entry with no key is logged
        // as "unknown".
        String biomeName = biomeEntry.method_40230()
                .map(k -> k.method_29177().method_12832())
                .orElse("unknown");

        SeasonalCycle.Season season = SeasonalCycle.getSeason(worldTime);
        double x = player.method_23317(), y = player.method_23318(), z = player.method_23321();

        // Locale.US keeps a dot as the decimal separator, so a value like 20.50 never adds a comma
        // that would split a CSV column. The column order matches the header written in
        // getWriter().
        pw.printf(Locale.US, "%d,%d,%d,%.2f,%.2f,%s,%s,%.1f,%.1f,%.1f%n", totalTicks, dayOfYear, tickOfDay, targetTemp, feltTemp, biomeName, season.name(), x, y, z);
        // Flushing each row makes it show up in the file right away instead of waiting in the
        // buffer.
        pw.flush();

        Temperature_mod.LOGGER.info("[TempLog] Linha escrita — bioma={} target={} felt={}", biomeName, String.format("%.2f", targetTemp), String.format("%.2f", feltTemp));
    }

    private static PrintWriter getWriter(UUID uuid, String playerName) {
        if (writers.containsKey(uuid)) return writers.get(uuid);
        try {
            Path dir = Paths.get("logs", "temperature");
            Temperature_mod.LOGGER.info("[TempLog] Criando diretório: {}", dir.toAbsolutePath());
            Files.createDirectories(dir);

            String ts   = LocalDateTime.now()
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss"));
            // The name combines the player name and a timestamp to the second. In append mode,
            // reopening within the same second writes into the existing file and repeats the
            // header.
            Path file   = dir.resolve(playerName + "_" + ts + ".csv");
            Temperature_mod.LOGGER.info("[TempLog] Criando arquivo: {}", file.toAbsolutePath());

            PrintWriter pw = new PrintWriter(new FileWriter(file.toFile(), true));
            pw.println("total_ticks,day_of_year,tick_of_day,target_temp,felt_temp,biome,season,x,y,z");
            pw.flush();

            writers.put(uuid, pw);
            Temperature_mod.LOGGER.info("[TempLog] Log iniciado: {}", file.toAbsolutePath());
            return pw;
        } catch (IOException e) {
            Temperature_mod.LOGGER.error("[TempLog] ERRO: {}", e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    public static void close(UUID uuid) {
        // For a UUID with no open writer, remove returns null, so only the tick counter is
        // cleared.
        PrintWriter pw = writers.remove(uuid);
        if (pw != null) { pw.flush(); pw.close(); Temperature_mod.LOGGER.info("[TempLog] Log fechado UUID={}", uuid); }
        tickCounts.remove(uuid);
    }
}
