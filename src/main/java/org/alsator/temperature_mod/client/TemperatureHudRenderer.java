/*
 * Draws the temperature HUD panel near the top-left corner whenever it is called with a draw
 * context. render checks the config and that a player and world exist, reads the player's felt
 * temperature from PlayerTemperatureData and the season and day/night state from the world time,
 * then builds up to two text lines. Line one combines the season icon, the feeling word and the
 * numeric value, and line two combines the season name with day or night. The felt temperature
 * also selects the accent color using the same thresholds as the feeling words, and each label is
 * looked up by the language code in TemperatureConfig.
 */
package org.alsator.temperature_mod.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.alsator.temperature_mod.TemperatureConfig;
import org.alsator.temperature_mod.data.PlayerTemperatureData;
import org.alsator.temperature_mod.system.DailyCycle;
import org.alsator.temperature_mod.system.SeasonalCycle;

@Environment(EnvType.CLIENT)
public class TemperatureHudRenderer {

    /**
     * Keeps no state between calls and reads the config and world data fresh each time.
     */
    public static void render(class_332 context, class_9779 tickCounter) {
        TemperatureConfig cfg = TemperatureConfig.get();
        if (!cfg.hudEnabled) return;

        class_310 client = class_310.method_1551();
        // Nothing is drawn until both a player and a world are present.
        if (client.field_1724 == null || client.field_1687 == null) return;
        if (client.field_1690.field_1842) return;

        class_1657 player = client.field_1724;
        class_1937 world = client.field_1687;

        // Coleta dados do mundo
        long worldTime = world.method_8532();
        // This one value drives the feeling word, the number, the text color and the left stripe.
        float temp = PlayerTemperatureData.getCurrentFelt(player.method_5667());
        SeasonalCycle.Season season = SeasonalCycle.getSeason(worldTime);
        boolean isNight = DailyCycle.isNight(worldTime);

        // Monta as linhas de texto
        String line1 = buildLine1(cfg, temp, season);
        String line2 = buildLine2(cfg, season, isNight);

        // ─── Cálculo de layout ────────────────────────────────────────────────
        int x = 10;
        int y = 10;
        int panelW = 110;
        // Height depends only on whether line two exists: 13 fits one row and 24 fits two. This
        // matches the second row being drawn 12 pixels lower.
        int panelH = line2 != null ? 24 : 13;

        // Fundo semitransparente com borda
        int bg = 0xB0_000000;
        context.method_25294(x - 3, y - 2, x + panelW, y + panelH, bg);
        // Each faint fill reaches one pixel past the main rectangle, to the left (x 6) or upward
        // (y 7), and is inset one pixel at its ends, which softens the panel corners.
        context.method_25294(x - 4, y - 1, x + panelW, y + panelH - 1, 0x18_000000);
        context.method_25294(x - 2, y - 3, x + panelW - 1, y + panelH, 0x18_000000);

        // Faixa colorida à esquerda por temperatura
        int accent = getTemperatureColor(temp);
        // One-pixel stripe on the left edge in the same color as line 1 text, at full alpha.
        context.method_25294(x - 3, y - 2, x - 2, y + panelH, 0xFF000000 | accent);

        // Linha 1: ícone de estação + sensação + temperatura
        if (line1 != null) {
            // Drawn with a shadow in the accent color, one pixel to the right of the stripe.
            context.method_51433(client.field_1772, line1, x + 1, y, accent, true);
        }

        // Linha 2: estação + dia/noite
        if (line2 != null) {
            // The second row sits 12 pixels below the first, in a muted translucent grey-blue with
            // no shadow.
            context.method_51433(client.field_1772, line2, x + 1, y + 12, 0x99_AABBCC, false);
        }
    }

    /**
     * Each piece is appended only if its flag is on, and the double-space separator appears only
     * when both the feeling and the number show. For example, SPRING, en_us and -3.0 with every
     * flag on give "* Cold  -3.0°C". trim drops a trailing space, such as the icon's when only the
     * season shows, and with all three flags off the result is "" rather than null.
     */
    private static String buildLine1(TemperatureConfig cfg, float temp, SeasonalCycle.Season season) {
        StringBuilder sb = new StringBuilder();

        // Ícone de estação
        if (cfg.showSeason) {
            sb.append(getSeasonIcon(season)).append(" ");
        }

        // Sensação térmica (texto)
        if (cfg.showFeeling) {
            sb.append(getTemperatureFeeling(temp, cfg.language));
            if (cfg.showTemperatureNumber) sb.append("  ");
        }

        // Número da temperatura
        if (cfg.showTemperatureNumber) {
            // String.format uses the default locale, so the decimal separator can be a comma, as
            // in -3,0°C.
            sb.append(String.format("%.1f", temp)).append("°C");
        }

        return sb.toString().trim();
    }

    /**
     * Returns null when both season and day/night are off, and render then shrinks the panel to
     * one row. For example, with both on, es and night give "Invierno | Noche".
     */
    private static String buildLine2(TemperatureConfig cfg, SeasonalCycle.Season season, boolean isNight) {
        if (!cfg.showSeason && !cfg.showDayNight) return null;

        StringBuilder sb = new StringBuilder();

        if (cfg.showSeason) {
            sb.append(getSeasonName(season, cfg.language));
        }

        if (cfg.showDayNight) {
            // The separator is added only when a season name is already present.
            if (sb.length() > 0) sb.append(" | ");
            sb.append(isNight ? getNight(cfg.language) : getDay(cfg.language));
        }

        return sb.length() > 0 ? sb.toString() : null;
    }

    // ─── Sensação térmica (texto) ─────────────────────────────────────────────

    private static String getTemperatureFeeling(float temp, String lang) {
        // Any code other than en_us and es, pt_br included, selects Portuguese.
        return switch (lang) {
            case "en_us" -> getFeelingEn(temp);
            case "es"    -> getFeelingEs(temp);
            default      -> getFeelingPt(temp);
        };
    }

    /**
     * Each threshold is an inclusive upper bound, checked from coldest upward, so exactly 0.0 is
     * Frio, 20.0 is Agradável and anything above 45 is Escaldante. The English and Spanish tables
     * and getTemperatureColor use the same bounds.
     */
    private static String getFeelingPt(float temp) {
        if (temp <= -20f) return "Congelando";
        if (temp <= -10f) return "Muito Frio";
        if (temp <= 0f)   return "Frio";
        if (temp <= 10f)  return "Fresco";
        if (temp <= 20f)  return "Agradável";
        if (temp <= 28f)  return "Morno";
        if (temp <= 36f)  return "Quente";
        if (temp <= 45f)  return "Muito Quente";
        return "Escaldante";
    }

    private static String getFeelingEn(float temp) {
        if (temp <= -20f) return "Freezing";
        if (temp <= -10f) return "Very Cold";
        if (temp <= 0f)   return "Cold";
        if (temp <= 10f)  return "Chilly";
        if (temp <= 20f)  return "Pleasant";
        if (temp <= 28f)  return "Warm";
        if (temp <= 36f)  return "Hot";
        if (temp <= 45f)  return "Very Hot";
        return "Scorching";
    }

    private static String getFeelingEs(float temp) {
        if (temp <= -20f) return "Helado";
        if (temp <= -10f) return "Muy Frío";
        if (temp <= 0f)   return "Frío";
        if (temp <= 10f)  return "Fresco";
        if (temp <= 20f)  return "Agradable";
        if (temp <= 28f)  return "Tibio";
        if (temp <= 36f)  return "Caliente";
        if (temp <= 45f)  return "Muy Caliente";
        return "Abrasador";
    }

    // ─── Estação ──────────────────────────────────────────────────────────────

    private static String getSeasonName(SeasonalCycle.Season season, String lang) {
        // The outer switch falls back to Portuguese for unknown codes, and each inner switch lists
        // all four seasons.
        return switch (lang) {
            case "en_us" -> switch (season) {
                case SPRING -> "Spring"; case SUMMER -> "Summer";
                case AUTUMN -> "Autumn"; case WINTER -> "Winter";
            };
            case "es" -> switch (season) {
                case SPRING -> "Primavera"; case SUMMER -> "Verano";
                case AUTUMN -> "Otoño";    case WINTER -> "Invierno";
            };
            default -> switch (season) {
                case SPRING -> "Primavera"; case SUMMER -> "Verão";
                case AUTUMN -> "Outono";   case WINTER -> "Inverno";
            };
        };
    }

    /**
     * One character per season, placed at the start of line one when showSeason is on.
     */
    private static String getSeasonIcon(SeasonalCycle.Season season) {
        return switch (season) {
            case SPRING -> "*";
            case SUMMER -> "o";
            case AUTUMN -> "~";
            case WINTER -> "+";
        };
    }

    // ─── Dia/Noite ────────────────────────────────────────────────────────────

    private static String getDay(String lang) {
        return switch (lang) {
            case "en_us" -> "Day";
            case "es"    -> "Día";
            default      -> "Dia";
        };
    }

    private static String getNight(String lang) {
        return switch (lang) {
            case "en_us" -> "Night";
            case "es"    -> "Noche";
            default      -> "Noite";
        };
    }

    // ─── Cor por temperatura ──────────────────────────────────────────────────

    private static int getTemperatureColor(float temp) {
        // Uses the same bounds as the feeling tables, so 25.0 gives Warm or Morno in 0xFFDD88. The
        // result is RGB only, and the stripe fill ORs in full alpha itself.
        if (temp <= -20f) return 0x3377FF;
        if (temp <= -10f) return 0x5599FF;
        if (temp <= 0f)   return 0x99DDFF;
        if (temp <= 10f)  return 0xCCEEFF;
        if (temp <= 20f)  return 0xFFFFFF;
        if (temp <= 28f)  return 0xFFDD88;
        if (temp <= 36f)  return 0xFFAA33;
        if (temp <= 45f)  return 0xFF6622;
        return 0xFF3333;
    }
}
