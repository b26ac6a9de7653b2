package org.alsator.temperature_mod.system;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1959;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_6908;
import net.minecraft.server.MinecraftServer;

public class WeatherSystem {
    private static boolean enabled = true;

    /**
     * Disabling also clears all wave and microclimate state, so enabling again starts with no wave
     * and no cooldown; a new wave can then be chosen on the first tick.
     */
    public static void setEnabled(boolean value) {
        enabled = value;
        if (!value) {
            currentWave = WaveType.NONE;
            waveTicksLeft = 0;
            cooldownTicksLeft = 0;
            microStates.clear();
        }
    }

    public static boolean isEnabled() { return enabled; }

    private static final int TICKS_PER_DAY = 24000;
    private static final int WAVE_DURATION_TICKS = TICKS_PER_DAY * 7;
    private static final int WAVE_COOLDOWN_MIN = TICKS_PER_DAY * 3;
    private static final int WAVE_COOLDOWN_MAX = TICKS_PER_DAY * 10;

    private static final float HEAT_WAVE_INTENSITY = 8.0f;
    private static final float COLD_WAVE_INTENSITY = -8.0f;

    private static final long FROST_START_TICK = 20000L;
    private static final long FROST_END_TICK = 2000L;

    private static final float MICROCLIMATE_CHANCE_PER_DAY = 0.25f;
    private static final int MICROCLIMATE_MIN_DAYS = 1;
    private static final int MICROCLIMATE_MAX_DAYS = 3;

    public enum WaveType { NONE, HEAT, COLD }

    private static WaveType currentWave = WaveType.NONE;
    private static int waveTicksLeft = 0;
    private static int cooldownTicksLeft = 0;

    private static final Map<UUID, MicroclimateState> microStates = new HashMap<>();

    private static class MicroclimateState {
        float modifier;
        int ticksLeft;

        MicroclimateState(float modifier, int ticks) {
            this.modifier = modifier;
            this.ticksLeft = ticks;
        }
    }

    /*
     * Aggiorna le ondate di caldo/freddo globali e i micro-climi dei giocatori.
     * Se l'evento è disabilitato, termina immediatamente. Altrimenti, chiama i
     * metodi tickGlobalWave() e tickMicroclimate() per ogni giocatore.
     */
    public static void tick(MinecraftServer server) {
        if (!enabled) return;

        tickGlobalWave(server);

        // Microclimates only count down while their player is online, because only players in the
        // list are ticked.
        for (class_3222 player : server.method_3760().method_14571()) {
            tickMicroclimate(player);
        }
    }

    /*
     * Gestisce la presenza di ondate di caldo o freddo con durate e intervalli casuali.
     * Scala la durata attiva (WAVE_DURATION_TICKS) e imposta nuovi periodi di cooldown
     * tra ondata e ondata. Sceglie casualmente tra caldo e freddo.
     */
    private static void tickGlobalWave(MinecraftServer server) {
        // While a wave is active the cooldown is not touched; it is replaced when the wave ends.
        if (currentWave != WaveType.NONE) {
            waveTicksLeft--;
            if (waveTicksLeft <= 0) {
                currentWave = WaveType.NONE;
                // The cooldown after a wave is 3 to just under 10 days: 72000 plus a value in [0,
                // 168000).
                cooldownTicksLeft = WAVE_COOLDOWN_MIN +
                        server.method_30002().field_9229.method_43048(WAVE_COOLDOWN_MAX - WAVE_COOLDOWN_MIN);
            }
            return;
        }

        if (cooldownTicksLeft > 0) {
            cooldownTicksLeft--;
            return;
        }

        // The cooldown set here is read when the wave is cleared early; a wave that runs out
        // replaces it.
        currentWave = server.method_30002().field_9229.method_43057() < 0.5f ? WaveType.HEAT : WaveType.COLD;
        waveTicksLeft = WAVE_DURATION_TICKS;
        cooldownTicksLeft = (5 + server.method_30002().field_9229.method_43048(10)) * TICKS_PER_DAY;
    }

    /*
     * Restituisce il modificatore di temperatura globale corrente in base al tipo di
     * ondata: caldo (+intensity), freddo (-intensity) o neutro (0). Tiene conto se
     * l'evento è abilitato o meno.
     */
    public static float getGlobalWaveModifier() {
        // Getters return 0 while disabled even if state remains, for example after forceWave while
        // disabled.
        if (!enabled) return 0.0f;

        return switch (currentWave) {
            case NONE -> 0.0f;
            case HEAT -> HEAT_WAVE_INTENSITY;
            case COLD -> COLD_WAVE_INTENSITY;
        };
    }

    /*
     * Restituisce lo stato attuale dell'ondata.
     */
    public static WaveType getCurrentWave() { return currentWave; }

    /*
     * Calcola un modificatore di temperatura specifico per l'ambiente applicato durante
     * la fase notturna (tra FROST_START_TICK e FROST_END_TICK). Se il bioma ha una
     * temperatura di base ridotta, fornisce un malus fino a -1, mentre biomi freddi
     * hanno un malus fino a -8.
     */
    public static float getFrostModifier(long worldTime, class_6880<class_1959> biomeEntry) {
        if (!enabled) return 0.0f;

        // A negative worldTime gives a negative remainder, which falls in the window through the
        // <= 2000 check.
        long tickOfDay = worldTime % TICKS_PER_DAY;

        // The window wraps around midnight: ticks 20000-23999 and 0-2000 of each day.
        boolean isFrostWindow =
                tickOfDay >= FROST_START_TICK || tickOfDay <= FROST_END_TICK;

        if (!isFrostWindow) return 0.0f;

        float vanillaTemp = biomeEntry.comp_349().method_8712();

        // The checks are ordered thresholds, so each band is the range between the previous limit
        // and this one; 1.0 and above gives no frost.
        if (vanillaTemp < 0.0f) return -8.0f;
        if (vanillaTemp < 0.3f)  return -5.0f;
        if (vanillaTemp < 0.6f)  return -3.0f;

        if (vanillaTemp < 1.0f)  return -1.0f;

        return 0.0f;
    }

    /*
     * Gestisce lo stato di un micro-clima per un singolo giocatore.
     * Decrementa la durata dello stato corrente e lo rimuove quando scade. Senza
     * stato attivo, all'inizio di ogni giorno c'è una probabilità di generarne uno
     * nuovo con un modificatore dipendente dal bioma e una durata casuale di 1-3 giorni.
     */
    private static void tickMicroclimate(class_3222 player) {
        UUID id = player.method_5667();
        MicroclimateState state = microStates.get(id);

        // An existing state is only counted down here; no new one can start on the tick it
        // expires.
        if (state != null) {
            state.ticksLeft--;
            if (state.ticksLeft <= 0) {
                microStates.remove(id);
            }
            return;
        }

        long tickOfDay = player.method_37908().method_8532() % TICKS_PER_DAY;

        // A roll happens only on the exact tick that is a multiple of a day, so if that tick is
        // skipped there is no roll for that day.
        if (tickOfDay != 0) return;

        if (player.method_37908().field_9229.method_43057() >= MICROCLIMATE_CHANCE_PER_DAY) return;

        var biome = player.method_37908().method_23753(player.method_24515());

        float modifier = generateMicroclimateModifier(biome, player.method_37908().field_9229);
        // Excluded biome tags return 0, which means no state is stored.
        if (modifier == 0.0f) return;

        // The duration is a whole 1, 2 or 3 days (24000 to 72000 ticks).
        int durationTicks =
                (1 + player.method_37908().field_9229.method_43048(3)) * TICKS_PER_DAY;

        microStates.put(id, new MicroclimateState(modifier, durationTicks));
    }

    /*
     * Genera un modificatore per il micro-clima in base alla temperatura del bioma.
     * I biomi con alcuni tag esclusi restituiscono 0. Calcola un modificatore positivo
     * nei biomi caldi, negativo nei biomi freddi e casuale in quelli temperati, con
     * variazioni che tengono conto anche di altri tag specifici del bioma.
     */
    private static float generateMicroclimateModifier(
            class_6880<class_1959> biome,
            class_5819 random
    ) {
        // Order matters: tagged biomes are excluded before any temperature checks.
        if (biome.method_40220(class_6908.field_36518) || biome.method_40220(class_6908.field_37394))
            return 0.0f;

        float vanillaTemp = biome.comp_349().method_8712();

        if (vanillaTemp >= 1.0f) {
            return 5.0f + random.method_43057() * 5.0f;
        }

        if (vanillaTemp < 0.0f) {
            return -(5.0f + random.method_43057() * 5.0f);
        }

        if (vanillaTemp < 0.3f) {
            return -(3.0f + random.method_43057() * 4.0f);
        }

        // This tag check comes after the cold checks, so it only affects biomes with a temperature
        // of 0.3 or more.
        if (biome.method_40220(class_6908.field_36509) || biome.method_40220(class_6908.field_36510)) {
            return -(2.0f + random.method_43057() * 3.0f);
        }

        if (vanillaTemp >= 0.6f && vanillaTemp < 0.8f) {
            return -(2.0f + random.method_43057() * 2.0f);
        }

        if (vanillaTemp >= 0.9f) {
            return -(1.0f + random.method_43057() * 2.0f);
        }

        // Here 0.3-0.6, 0.8-0.9 and the tags not matched above pass through; there is a 40% chance
        // of warming, with a magnitude of 1 to 4.
        float sign = random.method_43057() < 0.4f ? 1.0f : -1.0f;
        return sign * (1.0f + random.method_43057() * 3.0f);
    }

    /*
     * Restituisce il modificatore di micro-clima corrente per un dato giocatore.
     * Ritorna 0 se l'evento o il micro-clima non sono attivi.
     */
    public static float getMicroclimateModifier(UUID id) {
        if (!enabled) return 0.0f;

        MicroclimateState state = microStates.get(id);
        return state != null ? state.modifier : 0.0f;
    }

    /*
     * Forza manualmente l'attivazione di un'ondata specifica e imposta la durata
     * globale (WAVE_DURATION_TICKS) se il tipo non è NONE.
     */
    public static void forceWave(WaveType type) {
        currentWave = type;
        // Forcing NONE sets the wave length to 0 and leaves the cooldown alone, so no random wave
        // starts before it runs out.
        waveTicksLeft = type == WaveType.NONE ? 0 : WAVE_DURATION_TICKS;
    }

    /*
     * Forza manualmente l'attivazione di un micro-clima su un giocatore con il
     * modificatore specificato per una durata di 3 giorni in tick.
     */
    public static void forceMicroclimate(UUID id, float modifier) {
        // A modifier of 0 acts as a clear request, matching how a 0 result is treated in
        // tickMicroclimate.
        if (modifier == 0.0f) {
            microStates.remove(id);
            return;
        }

        int durationTicks = TICKS_PER_DAY * 3;

        microStates.put(id, new MicroclimateState(modifier, durationTicks));
    }

    /*
     * Rimuove il micro-clima attivo su un giocatore quando si disconnette o non deve
     * più avere uno stato attivo.
     */
    public static void removePlayer(UUID id) {
        microStates.remove(id);
    }
}
