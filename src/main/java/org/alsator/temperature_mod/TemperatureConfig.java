package org.alsator.temperature_mod;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class TemperatureConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance()
            .getConfigDir().resolve("temperature_mod.json");

    /**
     * load() replaces this object, so a reference taken from get() before a reload keeps the old
     * values.
     */
    private static TemperatureConfig INSTANCE = new TemperatureConfig();

    // ── Configurações ─────────────────────────────────────────────────────────

    /** HUD principal de temperatura */
    public boolean hudEnabled = true;

    /** Sensação térmica */
    public boolean showFeeling = true;

    /** Número de temperatura */
    public boolean showTemperatureNumber = true;

    /** HUD de estação do ano */
    public boolean showSeason = true;

    /** HUD de dia/noite */
    public boolean showDayNight = true;

    /** Efeitos de tela */
    public boolean screenEffects = true;

    /** Idioma das mensagens: "pt_br" | "en_us" | "es" */
    public String language = "pt_br";

    // ── I/O ───────────────────────────────────────────────────────────────────

    /** Retorna a instância atual de config */
    public static TemperatureConfig get() {
        return INSTANCE;
    }

    /** Carrega o arquivo do disco (ou cria padrão se não existir) */
    public static void load() {
        // A missing file is written out with defaults at once.
        if (!Files.exists(CONFIG_PATH)) {
            INSTANCE = new TemperatureConfig();
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
            INSTANCE = GSON.fromJson(reader, TemperatureConfig.class);
            // Gson returns null for an empty file. Keys missing from the JSON keep the field
            // initializers.
            if (INSTANCE == null) INSTANCE = new TemperatureConfig();
        } catch (IOException | JsonParseException e) {
            System.err.println("[TemperatureMod] Erro ao carregar config: " + e.getMessage());
            // A broken file is left as it is; these defaults live only in memory until the next
            // save().
            INSTANCE = new TemperatureConfig();
        }
    }

    /** Salva as configurações atuais no disco */
    public static void save() {
        // Rewrites the whole file from the current instance. On failure it only logs, and memory
        // is unchanged.
        try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
            GSON.toJson(INSTANCE, writer);
        } catch (IOException e) {
            System.err.println("[TemperatureMod] Erro ao salvar config: " + e.getMessage());
        }
    }
}
