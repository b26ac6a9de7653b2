package org.alsator.temperature_mod.system;

import java.util.UUID;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.alsator.temperature_mod.data.PlayerTemperatureData;

/**
 * Each call builds the target temperature from scratch; nothing here is stored, so the result
 * depends only on world state and per-player data at that moment.
 */
public class TemperatureSystem {

    /*
     * Restituisce un modificatore basato sul numero di pezzi di armatura indossati
     * dal giocatore. Con un solo pezzo il modificatore sarà -7, con tutti e quattro
     * i pezzi sarà +13, senza armatura sarà -15.
     */
    private static float getArmorModifier(class_1657 player) {
        // Only whether a slot is non-empty counts; the kind of armor is ignored, so four leather
        // pieces give the same +13 as four of any other kind.
        int pieces = 0;
        class_1304[] slots = {
            class_1304.field_6169,
            class_1304.field_6174,
            class_1304.field_6172,
            class_1304.field_6166
        };
        for (class_1304 slot : slots) {
            class_1799 stack = player.method_6118(slot);
            if (!stack.method_7960()) {
                pieces++;
            }
        }
        // The steps are not even: 0 to 4 pieces map to -15, -7, 0, +6, +13, so going from none to
        // one piece changes the result by 8.
        if (pieces == 0) return -15.0f;
        if (pieces == 1) return -7.0f;
        if (pieces == 2) return 0.0f;
        if (pieces == 3) return 6.0f;
        return 13.0f;
    }

    /*
     * Calcola la temperatura target per il giocatore sommando tutti i modificatori.
     * Le componenti includono: temperatura di base del bioma (mediata), ciclo
     * stagionale, ciclo di temperatura giornaliero, variazioni di altitudine, ambiente
     * acquatico, pioggia, blocchi di calore e freddo, aree di acqua circostante,
     * armatura equipaggiata, modificatori temporanei da oggetti consumati, ondate
     * termiche globali, brina notturna e micro-climi casuali. Restituisce la somma di
     * tali componenti, che verrà utilizzata come valore bersaglio della temperatura.
     */
    public static float calculateTarget(class_1657 player) {
        class_1937 world = player.method_37908();
        long worldTime = world.method_8532();
        class_2338 pos = player.method_24515();
        UUID id = player.method_5667();

        var biomeEntry = world.method_23753(pos);
        var biomeKey = biomeEntry.method_40230().orElse(null);

        float rawBiomeTemp = BiomeTemperature.getBaseTemperature(biomeEntry);
        // The raw biome value is passed through per-player blending keyed by UUID and biome key;
        // biomeKey may be null when the entry has no key.
        float base = PlayerTemperatureData.getBlendedBiomeTemp(id, biomeKey, rawBiomeTemp);
        float seasonal = SeasonalCycle.getSeasonalModifier(worldTime);
        float daily = DailyCycle.getDailyModifier(worldTime);

        float altitude = getAltitudeModifier(player);

        float aquatic = BiomeTemperature.getAquaticModifier(
                biomeEntry,
                pos,
                player.method_5799()
        );

        // Rain applies a flat -5 whenever the world reports rain, regardless of the player's
        // position or biome.
        float rain = world.method_8419() ? -5.0f : 0.0f;

        float blocks = BlockTemperature.getBlockModifier(world, pos);

        float waterArea = BlockTemperature.getWaterAreaModifier(world, pos);

        float armor = getArmorModifier(player);

        float consumed = PlayerTemperatureData.getTempModifierSum(id);

        float globalWave = WeatherSystem.getGlobalWaveModifier();
        float frost = WeatherSystem.getFrostModifier(worldTime, biomeEntry);
        float microclimate = WeatherSystem.getMicroclimateModifier(id);

        // Plain float sum with no clamping; for example base 20, daily -3, armor -15 and frost -8
        // give -6 before the other terms.
        return base
                + seasonal
                + daily
                + altitude
                + aquatic
                + rain
                + blocks
                + waterArea
                + armor
                + consumed
                + globalWave
                + frost
                + microclimate;
    }

    /*
     * Determina un modificatore in base all'altezza (y) del giocatore. Fino al
     * livello 64, fornisce un bonus di caldo crescente di 0.15 per blocco sottostante;
     * sotto il livello 0, il bonus cresce di 0.25 per ogni blocco sottostante; e oltre
     * il livello 64, applica un malus di -0.1 per ogni blocco verso l'alto.
     */
    private static float getAltitudeModifier(class_1657 player) {
        double y = player.method_23318();

        // Below y=0 the bonus keeps growing from the 9.6 at y=0 by 0.25 per block; at y=-10 this
        // gives 12.1.
        if (y < 0.0D) {
            float depth = (float) -y;
            return 64.0f * 0.15f + depth * 0.25f;
        }

        // At y=0 the result is 64 * 0.15 = 9.6; at y=64 it is 0.
        if (y <= 64.0D) {
            float depth = (float) (64.0D - y);
            return depth * 0.15f;
        }

        // Above 64 the penalty is 0.1 per block; at y=164 this gives -10.
        float height = (float) (y - 64.0D);
        return -(height / 10.0f);
    }
}
