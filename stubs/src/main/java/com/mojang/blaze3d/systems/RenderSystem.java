// Stand-in for the game's RenderSystem: keeps the shader fog start, end and colour.
package com.mojang.blaze3d.systems;

public final class RenderSystem {

    private static float fogStart;
    private static float fogEnd;
    private static final float[] FOG_COLOR = {0f, 0f, 0f, 1f};

    /**
     * Unlike the game's, this has no render-thread assertion.
     */
    public static void setShaderFogStart(float start) {
        fogStart = start;
    }

    public static void setShaderFogEnd(float end) {
        fogEnd = end;
    }

    public static void setShaderFogColor(float red, float green, float blue, float alpha) {
        FOG_COLOR[0] = red;
        FOG_COLOR[1] = green;
        FOG_COLOR[2] = blue;
        FOG_COLOR[3] = alpha;
    }

    public static float getShaderFogStart() {
        return fogStart;
    }

    public static float getShaderFogEnd() {
        return fogEnd;
    }

    public static float[] getShaderFogColor() {
        return FOG_COLOR.clone();
    }
}
