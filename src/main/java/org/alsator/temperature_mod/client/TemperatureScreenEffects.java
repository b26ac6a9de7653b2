package org.alsator.temperature_mod.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.alsator.temperature_mod.TemperatureConfig;
import org.alsator.temperature_mod.data.PlayerTemperatureData;

/**
 * Efeitos de overlay de temperatura na tela.
 * Intensidade gradual baseada na temperatura sentida.
 */
@Environment(EnvType.CLIENT)
public class TemperatureScreenEffects {

    /**
     * Counts rendered frames, not game ticks; it drives all pulse and flicker phases, so their
     * speed follows the frame rate.
     */
    private static long tickCount = 0;

    public static void render(class_332 context, class_9779 tickCounter) {
        if (!TemperatureConfig.get().screenEffects) return;

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null) return;
        if (client.field_1690.field_1842) return;

        class_1657 player = client.field_1724;
        float temp = PlayerTemperatureData.getCurrentFelt(player.method_5667());

        tickCount++;

        int w = client.method_22683().method_4486();
        int h = client.method_22683().method_4502();

        // Order matters: the extreme bands are tested first, so -30 gets freezing and 50 gets
        // blackout, not cold or hot. Between -5 and 32 nothing is drawn.
        if (temp <= -25f) {
            renderFreezing(context, w, h, temp);
        } else if (temp <= -5f) {
            renderCold(context, w, h, temp);
        } else if (temp >= 45f) {
            renderBlackout(context, w, h, temp);
        } else if (temp >= 32f) {
            renderHot(context, w, h, temp);
        }
    }

    // ─── FRIO (temp <= -5°C) ─────────────────────────────────────────────────

    private static void renderCold(class_332 context, int w, int h, float temp) {
        // t: 0.0 em -5°C → 1.0 em -25°C
        float t = Math.min(1.0f, (-5f - temp) / 20f);

        // Gelo nas bordas: avança até 30% da tela em -25
        int iceDepth  = (int)(h * 0.30f * t);
        int iceDepthX = (int)(w * 0.20f * t);

        // Camadas de gelo nas bordas (azul-ciano gelo)
        for (int layer = 0; layer < 12; layer++) {
            float lt = layer / 12f;
            float alpha = t * (1f - lt) * 0.75f;
            int iceColor = toARGB(alpha, 0xCC, 0xEA, 0xFF);

            int depth  = (int)(iceDepth  * (1f - lt));
            int depthX = (int)(iceDepthX * (1f - lt));

            context.method_25294(0,           0,        w,           depth,         iceColor); // topo
            context.method_25294(0,           h - depth, w,           h,             iceColor); // base
            context.method_25294(0,           0,        depthX,      h,             iceColor); // esquerda
            context.method_25294(w - depthX,  0,        w,           h,             iceColor); // direita
        }

        // Tint azul-ciano sutil por toda a tela (frio brando)
        float hazeAlpha = t * 0.10f * (float)(pulse(0.025, 0));
        context.method_25294(0, 0, w, h, toARGB(hazeAlpha, 0xAA, 0xCC, 0xFF));
    }

    // ─── CONGELANDO (temp <= -25°C) ──────────────────────────────────────────
    // Gelo domina: 35% → 85% da tela. Pulsa. Com sobreposição branca no extremo.

    private static void renderFreezing(class_332 context, int w, int h, float temp) {
        // t: 0.0 em -25°C → 1.0 em -45°C
        float t = Math.min(1.0f, (-25f - temp) / 20f);

        // Começa onde o frio parou + continua crescendo
        renderCold(context, w, h, -25f); // camada base de gelo

        // Adiciona gelo mais espesso
        float coverFraction = 0.35f + t * 0.50f; // 35% → 85%
        int iceDepth  = (int)(h * coverFraction);
        int iceDepthX = (int)(w * coverFraction * 0.75f);

        float solidAlpha = 0.55f + t * 0.35f; // fica mais opaco
        int solidColor = toARGB(solidAlpha, 0xCC, 0xE8, 0xFF);

        // Bloco sólido nas bordas
        int solidDepth  = (int)(iceDepth  * 0.4f);
        int solidDepthX = (int)(iceDepthX * 0.4f);
        context.method_25294(0,           0,              w,          solidDepth,   solidColor);
        context.method_25294(0,           h - solidDepth, w,          h,            solidColor);
        // Side blocks start below the top block and end above the bottom one so the corners are
        // not filled twice.
        context.method_25294(0,           solidDepth,     solidDepthX, h - solidDepth, solidColor);
        context.method_25294(w - solidDepthX, solidDepth, w,          h - solidDepth, solidColor);

        // Gradiente da borda para o centro
        for (int layer = 0; layer < 14; layer++) {
            float lt = layer / 14f;
            float alpha = solidAlpha * (1f - lt) * 0.8f;
            int iceColor = toARGB(alpha, 0xCC, 0xE8, 0xFF);

            int d  = solidDepth  + (int)((iceDepth  - solidDepth) * lt);
            int dx = solidDepthX + (int)((iceDepthX - solidDepthX) * lt);

            context.method_25294(0,          0,         w,  d,          iceColor);
            context.method_25294(0,          h - d,     w,  h,          iceColor);
            context.method_25294(0,          d,         dx, h - d,      iceColor);
            context.method_25294(w - dx,     d,         w,  h - d,      iceColor);
        }

        // Sobreposição branca pulsante (nevasca)
        float whiteAlpha = t * 0.30f * (float)(pulse(0.045, 0));
        context.method_25294(0, 0, w, h, toARGB(whiteAlpha, 0xDD, 0xEE, 0xFF));

        // Leve pico de brilho periódico
        if (t > 0.60f) {
            float blink = (float)(Math.sin(tickCount * 0.08) * 0.5 + 0.5);
            float blinkAlpha = (t - 0.6f) * 0.25f * blink;
            context.method_25294(0, 0, w, h, toARGB(blinkAlpha, 0xFF, 0xFF, 0xFF));
        }
    }

    // ─── CALOR (temp >= 32°C) ────────────────────────────────────────────────
    // Tint âmbar subindo dos lados. Pulsa levemente.

    private static void renderHot(class_332 context, int w, int h, float temp) {
        // t: 0.0 em 32°C → 1.0 em 45°C
        float t = Math.min(1.0f, (temp - 32f) / 13f);

        int heatDepth  = (int)(h * 0.20f * t);
        int heatDepthX = (int)(w * 0.12f * t);

        for (int layer = 0; layer < 10; layer++) {
            float lt = layer / 10f;
            float alpha = t * (1f - lt) * 0.55f * (float)(pulse(0.038, 0));
            int color = toARGB(alpha, 0xCC, 0x44, 0x00);

            int d  = (int)(heatDepth  * (1f - lt));
            int dx = (int)(heatDepthX * (1f - lt));

            context.method_25294(0,          0,      w,  d,      color);
            context.method_25294(0,          h - d,  w,  h,      color);
            context.method_25294(0,          d,      dx, h - d,  color);
            context.method_25294(w - dx,     d,      w,  h - d,  color);
        }
    }

    // ─── BLACKOUT (temp >= 45°C) ─────────────────────────────────────────────
    // Escuridão sobe cobrindo bordas. Tremor sutil simulado por mudança de opacidade.

    private static void renderBlackout(class_332 context, int w, int h, float temp) {
        // t: 0.0 em 45°C → 1.0 em 60°C
        float t = Math.min(1.0f, (temp - 45f) / 15f);

        // Inclui o calor por baixo
        renderHot(context, w, h, 44f);

        // Escuridão nas bordas e topo/base
        float blackDepth = 0.25f + t * 0.50f; // 25% → 75%
        int bd  = (int)(h * blackDepth);
        int bdx = (int)(w * blackDepth * 0.75f);

        for (int layer = 0; layer < 16; layer++) {
            float lt = layer / 16f;
            float alpha = (0.30f + t * 0.60f) * (1f - lt);
            int color = toARGB(alpha, 0x00, 0x00, 0x00);

            int d  = (int)(bd  * (1f - lt));
            int dx = (int)(bdx * (1f - lt));

            context.method_25294(0,          0,      w,  d,      color);
            context.method_25294(0,          h - d,  w,  h,      color);
            context.method_25294(0,          d,      dx, h - d,  color);
            context.method_25294(w - dx,     d,      w,  h - d,  color);
        }

        // Flickering de luz — simula desmaio iminente
        // Duas frequências sobrepostas = efeito de tremor
        float flicker1 = (float)(Math.sin(tickCount * 0.13) * 0.5 + 0.5);
        float flicker2 = (float)(Math.sin(tickCount * 0.07 + 1.8) * 0.5 + 0.5);
        float flickerAlpha = t * 0.15f * flicker1 * flicker2;
        context.method_25294(0, 0, w, h, toARGB(flickerAlpha, 0xAA, 0x10, 0x00));

        // Quase black out — no limite de 60°C
        if (t > 0.75f) {
            float faintAlpha = (t - 0.75f) * 2f * 0.65f;
            context.method_25294(0, 0, w, h, toARGB(faintAlpha, 0x00, 0x00, 0x00));
        }
    }

    // ─── Utilitários ─────────────────────────────────────────────────────────

    /** Oscilação senoidal retornando valor entre 0.76 e 1.0 */
    private static double pulse(double freq, double phase) {
        return Math.sin(tickCount * freq + phase) * 0.12 + 0.88;
    }

    /**
     * alpha is clamped to 0..1 before scaling, so out-of-range values cannot spill into the color
     * bits; r, g and b must each be 0..255.
     */
    private static int toARGB(float alpha, int r, int g, int b) {
        int a = (int)(Math.min(1f, Math.max(0f, alpha)) * 255f);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
