/*
 * Shortens and tints the rendered fog from the eased strength and colour in WeatherClientState,
 * applied at the end of the vanilla fog setup.
 */
package org.alsator.temperature_mod.client.mixin.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4184;
import net.minecraft.class_758;

import org.joml.Vector4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.alsator.temperature_mod.client.WeatherClientState;

@Environment(EnvType.CLIENT)
@Mixin(class_758.class)
public class FogRendererMixin {

    /**
     * Runs after the vanilla fog setup so these start/end values and the eased fog colour override
     * it; zero strength leaves vanilla fog untouched.
     */
    @Inject(method = "method_3211", at = @At("TAIL"))
    private static void onApplyFog(class_4184 camera, class_758.class_4596 fogType,
                                   float viewDistance, boolean thickFog,
                                   float tickDelta, CallbackInfo ci) {
        float strength = WeatherClientState.getFogStrength();
        if (strength <= 0f) return;

        // For viewDistance 192 at frost strength 0.55, end = 192 × (1 − 0.4125) = 112.8 and start
        // = 28.2. A strength of 1 would pull the end in to a quarter of viewDistance.
        float newEnd = viewDistance * (1f - strength * 0.75f);
        float newStart = newEnd * 0.25f;

        RenderSystem.setShaderFogStart(newStart);
        RenderSystem.setShaderFogEnd(newEnd);

        Vector4f color = WeatherClientState.getFogColor();
        // The alpha comes straight from the colour's w, which WeatherClientState keeps at 1.
        RenderSystem.setShaderFogColor(color.x, color.y, color.z, color.w);
    }
}
