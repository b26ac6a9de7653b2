/*
 * Holds the client's weather fog as a target and an eased current value. The network receiver sets
 * the target strength and colour, tick() moves the current values a fixed fraction toward the
 * target, and the fog renderer reads the current values. All state is static, so there is one fog
 * state per client.
 */
package org.alsator.temperature_mod.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.joml.Vector4f;

@Environment(EnvType.CLIENT)
public class WeatherClientState {

    // Estado atual interpolado
    private static float fogStrength = 0f;
    private static float targetFogStrength = 0f;
    /**
     * tick() changes this vector in place, so it has to stay its own instance and never be
     * assigned one of the COLOR_ constants.
     */
    private static Vector4f fogColor = new Vector4f(0.85f, 0.90f, 0.95f, 1f);
    private static Vector4f targetFogColor = new Vector4f(0.85f, 0.90f, 0.95f, 1f);

    // Cores de fog por tipo
    private static final Vector4f COLOR_NONE = new Vector4f(0.85f, 0.90f, 0.95f, 1f);
    private static final Vector4f COLOR_FROST = new Vector4f(0.85f, 0.92f, 1.00f, 1f);
    private static final Vector4f COLOR_MIST = new Vector4f(0.88f, 0.88f, 0.90f, 1f);

    public static void setFrost(boolean active) {
        targetFogStrength = active ? 0.55f : 0f;
        targetFogColor = active ? COLOR_FROST : COLOR_NONE;
    }

    public static void setMist(boolean active) {
        targetFogStrength = active ? 0.40f : 0f;
        targetFogColor = active ? COLOR_MIST : COLOR_NONE;
    }

    public static void clearFog() {
        targetFogStrength = 0f;
        targetFogColor = COLOR_NONE;
    }

    /**
     * Interpola suavemente para os alvos
     */
    public static void tick() {
        // Each call closes 8% of the remaining gap. For strength 0 toward 0.55, the gap shrinks by
        // a factor of 0.92 per call and snaps after 57 calls, once it is under 0.005.
        float alpha = 0.08f;

        fogStrength += alpha * (targetFogStrength - fogStrength);

        // Snap quando muito próximo do alvo
        if (Math.abs(fogStrength - targetFogStrength) < 0.005f)
            fogStrength = targetFogStrength;

        // Colour has no snap and w is never eased; w stays 1 only because every colour here has w
        // = 1.
        fogColor.x += alpha * (targetFogColor.x - fogColor.x);
        fogColor.y += alpha * (targetFogColor.y - fogColor.y);
        fogColor.z += alpha * (targetFogColor.z - fogColor.z);
    }

    public static float getFogStrength() {
        return fogStrength;
    }

    public static Vector4f getFogColor() {
        // Returns the live vector that tick() mutates, not a copy.
        return fogColor;
    }
}
