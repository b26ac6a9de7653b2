/*
 * Builds a Cloth Config screen that edits the shared TemperatureConfig object in place. It reads
 * the current values from TemperatureConfig.get(), adds boolean toggles to the HUD and Efeitos
 * categories and a language selector to Idioma, and gives each entry a save consumer that writes
 * its value back into that same object. The saving runnable then calls TemperatureConfig.save() to
 * persist the whole object.
 */
package org.alsator.temperature_mod.client;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_437;

import org.alsator.temperature_mod.TemperatureConfig;

@Environment(EnvType.CLIENT)
public class TemperatureConfigScreen {

    /**
     * Builds a new screen on each call, and the parent is passed to the builder as the screen to
     * return to. Each entry's starting value is copied from cfg when the screen is built, so a
     * change made elsewhere afterwards, such as the H key toggle, is not shown on a screen that is
     * already open.
     */
    public static class_437 create(class_437 parent) {
        TemperatureConfig cfg = TemperatureConfig.get();

        // The title and every label are fixed literal strings, so they stay in Portuguese whatever
        // language is chosen below.
        ConfigBuilder builder = ConfigBuilder.create()
            .setParentScreen(parent)
            .setTitle(class_2561.method_43470("Temperature Mod — Configurações"))
            .setSavingRunnable(TemperatureConfig::save);

        ConfigEntryBuilder entry = builder.entryBuilder();

        // ─── Categoria HUD ────────────────────────────────────────────────────
        ConfigCategory hudCategory = builder.getOrCreateCategory(class_2561.method_43470("HUD"));

        // The default only feeds the reset action, and the starting value is cfg.hudEnabled. The
        // client's key handler flips this same field.
        hudCategory.addEntry(entry.startBooleanToggle(class_2561.method_43470("HUD Ativado"), cfg.hudEnabled)
            .setDefaultValue(true)
            .setTooltip(class_2561.method_43470("Mostra ou oculta o HUD de temperatura"))
            .setSaveConsumer(val -> cfg.hudEnabled = val)
            .build());

        hudCategory.addEntry(entry.startBooleanToggle(class_2561.method_43470("Mostrar Sensação Térmica"), cfg.showFeeling)
            .setDefaultValue(true)
            .setTooltip(class_2561.method_43470("Exibe texto como 'Frio', 'Quente', etc."))
            .setSaveConsumer(val -> cfg.showFeeling = val)
            .build());

        hudCategory.addEntry(entry.startBooleanToggle(class_2561.method_43470("Mostrar Temperatura em Números"), cfg.showTemperatureNumber)
            .setDefaultValue(true)
            .setTooltip(class_2561.method_43470("Exibe o valor numérico em °C (ex: -3.0°C)"))
            .setSaveConsumer(val -> cfg.showTemperatureNumber = val)
            .build());

        hudCategory.addEntry(entry.startBooleanToggle(class_2561.method_43470("Mostrar Estação"), cfg.showSeason)
            .setDefaultValue(true)
            .setTooltip(class_2561.method_43470("Exibe o ícone e nome da estação atual"))
            .setSaveConsumer(val -> cfg.showSeason = val)
            .build());

        hudCategory.addEntry(entry.startBooleanToggle(class_2561.method_43470("Mostrar Dia/Noite"), cfg.showDayNight)
            .setDefaultValue(true)
            .setTooltip(class_2561.method_43470("Exibe se é dia ou noite"))
            .setSaveConsumer(val -> cfg.showDayNight = val)
            .build());

        // ─── Categoria Efeitos ────────────────────────────────────────────────
        ConfigCategory effectsCategory = builder.getOrCreateCategory(class_2561.method_43470("Efeitos"));

        effectsCategory.addEntry(entry.startBooleanToggle(class_2561.method_43470("Efeitos de Tela"), cfg.screenEffects)
            .setDefaultValue(true)
            .setTooltip(class_2561.method_43470("Vinhetas e overlays de temperatura na tela"))
            .setSaveConsumer(val -> cfg.screenEffects = val)
            .build());

        // ─── Categoria Idioma ─────────────────────────────────────────────────
        ConfigCategory langCategory = builder.getOrCreateCategory(class_2561.method_43470("Idioma"));

        // Only these three codes are matched by the HUD renderer's switches. Any other value
        // stored in cfg.language falls through to Portuguese there, as it does in the name
        // provider here.
        String[] languages = {"pt_br", "en_us", "es"};
        langCategory.addEntry(entry.startSelector(class_2561.method_43470("Idioma"), languages, cfg.language)
            .setDefaultValue("pt_br")
            .setTooltip(class_2561.method_43470("Idioma do HUD de temperatura"))
            .setNameProvider(lang -> class_2561.method_43470(switch (lang) {
                case "en_us" -> "English (US)";
                case "es"    -> "Español";
                // Covers pt_br and any unexpected code alike.
                default      -> "Português (BR)";
            }))
            .setSaveConsumer(val -> cfg.language = val)
            .build());

        return builder.build();
    }
}
