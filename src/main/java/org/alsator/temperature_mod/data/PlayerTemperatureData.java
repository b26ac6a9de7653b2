package org.alsator.temperature_mod.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1959;
import net.minecraft.class_5321;

/**
 * Per-player temperature state keyed by UUID in plain HashMaps, so all access must stay on one
 * thread.
 */
public class PlayerTemperatureData {

    // ── Velocidades de lerp ──────────────────────────────────────────
    // biome: velocidade com que a temperatura de bioma converge
    // felt:  velocidade com que a temperatura sentida acompanha o alvo
    private static final float BIOME_ALPHA = 0.035f;
    private static final float FELT_ALPHA_WARMING = 0.055f;
    private static final float FELT_ALPHA_COOLING = 0.040f;

    // ── Parâmetros de resistência de lapso térmico ───────────────────
    // threshold: diferença (°C) acima da qual a resistência começa a agir
    // k:         rigidez — quanto maior, mais o lapso é contido
    private static final float RESISTANCE_THRESHOLD_WARM = 5.0f;
    private static final float RESISTANCE_THRESHOLD_COLD = 3.0f;
    private static final float RESISTANCE_K_WARM = 0.04f;
    private static final float RESISTANCE_K_COLD = 0.06f;

    private static final Map<UUID, Float> biomeTemps = new HashMap<>();
    private static final Map<UUID, Float> feltTemps = new HashMap<>();
    private static final Map<UUID, class_5321<class_1959>> lastBiomes = new HashMap<>();
    private static final Map<UUID, Map<String, float[]>> tempModifiers = new HashMap<>();

    // ── Modificadores temporários ────────────────────────────────────
    public static void addTempModifier(UUID uuid, String id, float delta, int ticks) {
        // Stored as {delta, ticks} in a float array; re-adding the same id replaces the previous
        // entry and timer.
        tempModifiers.computeIfAbsent(uuid, k -> new HashMap<>()).put(id, new float[]{delta, ticks});
    }

    public static void tickTempModifiers(UUID uuid) {
        Map<String, float[]> mods = tempModifiers.get(uuid);
        if (mods == null) return;
        // Decrement happens before removal, so a modifier added with 1 tick is dropped on its
        // first tick.
        mods.values().forEach(m -> m[1] -= 1);
        mods.values().removeIf(m -> m[1] <= 0);
        // Drops the empty map so getTempModifierSum and memory see no leftover entry.
        if (mods.isEmpty()) tempModifiers.remove(uuid);
    }

    public static float getTempModifierSum(UUID uuid) {
        Map<String, float[]> mods = tempModifiers.get(uuid);
        if (mods == null || mods.isEmpty()) return 0f;
        float sum = 0f;
        for (float[] m : mods.values()) sum += m[0];
        return sum;
    }

    // ── Temperatura de bioma com lapso térmico ───────────────────────
    public static float getBlendedBiomeTemp(UUID uuid, class_5321<class_1959> currentBiome, float rawBiomeTemp) {
        // First sample seeds state with the raw value so a new player does not drift in from a
        // default.
        if (!biomeTemps.containsKey(uuid)) {
            lastBiomes.put(uuid, currentBiome);
            biomeTemps.put(uuid, rawBiomeTemp);
            return rawBiomeTemp;
        }

        float current = biomeTemps.get(uuid);
        float blended = current + BIOME_ALPHA * (rawBiomeTemp - current);

        // Snap within 0.05 °C so the lerp actually finishes; lastBiomes only updates once
        // converged.
        if (Math.abs(blended - rawBiomeTemp) < 0.05f) {
            blended = rawBiomeTemp;
            lastBiomes.put(uuid, currentBiome);
        }

        biomeTemps.put(uuid, blended);
        return blended;
    }

    // ── Temperatura sentida (1ª ordem) + resistência de lapso ───────
    public static float getSmoothed(UUID uuid, float targetTemp) {
        // First call seeds felt temperature directly with no easing.
        if (!feltTemps.containsKey(uuid)) {
            feltTemps.put(uuid, targetTemp);
            return targetTemp;
        }

        float feltTemp = feltTemps.get(uuid);
        float diff = targetTemp - feltTemp;
        // Warming uses a faster base alpha and a higher, softer threshold than cooling, so heating
        // up reacts quicker.
        boolean warming = diff > 0;

        float baseAlpha = warming ? FELT_ALPHA_WARMING : FELT_ALPHA_COOLING;
        float absDiff = Math.abs(diff);

        float threshold = warming ? RESISTANCE_THRESHOLD_WARM : RESISTANCE_THRESHOLD_COLD;
        float k = warming ? RESISTANCE_K_WARM : RESISTANCE_K_COLD;

        float resistance = getResistanceFactor(absDiff, threshold, k);
        float alpha = baseAlpha * resistance;
        // Floors alpha at 15% of base; e.g. cooling with a 20 °C gap: excess 17, factor
        // 1/(1+0.06*17) ≈ 0.495, alpha ≈ 0.0198.
        alpha = Math.max(baseAlpha * 0.15f, alpha);

        float newFelt = feltTemp + alpha * diff;
        feltTemps.put(uuid, newFelt);
        return newFelt;
    }

    /**
     * Quão "lento" deve ser o lerp dado o tamanho do lapso.
     * <p>
     * Modelo: fator = 1 / (1 + k * excesso)
     * Começa em 1.0 quando diff <= threshold, cai suavemente conforme a diff cresce,
     * mas nunca chega a zero — a velocidade mínima é 15% da base.
     */
    private static float getResistanceFactor(float absDiff, float threshold, float k) {
        // Same 0.15 floor as the caller, so both clamps agree.
        if (absDiff <= threshold) return 1.0f;
        float excess = absDiff - threshold;
        return Math.max(0.15f, 1.0f / (1.0f + k * excess));
    }

    // ── Getters ──────────────────────────────────────────────────────
    public static float getCurrentFelt(UUID uuid) {
        // Unknown players read as 20 °C without creating an entry.
        return feltTemps.getOrDefault(uuid, 20.0f);
    }

    public static float getCurrentBiomeTemp(UUID uuid) {
        return biomeTemps.getOrDefault(uuid, 20.0f);
    }

    // ── Ciclo de vida ────────────────────────────────────────────────
    public static void restoreState(UUID uuid, float feltTemp, float biomeTemp) {
        feltTemps.put(uuid, feltTemp);
        biomeTemps.put(uuid, biomeTemp);
    }

    /**
     * Keeps felt and biome temperatures, clearing only modifiers and last biome.
     */
    public static void removeModifiers(UUID uuid) {
        tempModifiers.remove(uuid);
        lastBiomes.remove(uuid);
    }

    public static void remove(UUID uuid) {
        biomeTemps.remove(uuid);
        feltTemps.remove(uuid);
        lastBiomes.remove(uuid);
        tempModifiers.remove(uuid);
    }
}
