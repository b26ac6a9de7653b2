// Stand-in for Minecraft's BackgroundRenderer: vanilla fog distances.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_758 {

    public static void method_3211(class_4184 camera, class_4596 fogType, float viewDistance, boolean thickFog,
                                   float tickDelta) {
        // Camera submersion, thick fog and status effects change nothing here, unlike the game.
        float end = viewDistance;
        float start = fogType == class_4596.field_20945 ? 0f : end - Math.max(4f, Math.min(64f, end / 10f));
        RenderSystem.setShaderFogStart(start);
        RenderSystem.setShaderFogEnd(end);
    }

    /** FogType: FOG_SKY, FOG_TERRAIN. */
    public enum class_4596 {
        field_20945,
        field_20946
    }
}
