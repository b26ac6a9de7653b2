/*
 * Saves each player's felt and biome temperatures with the player's own saved data. After
 * method_5652 writes, both values go into a "temperature_mod" compound. After method_5749 reads,
 * they are handed back to PlayerTemperatureData.restoreState. The key names in the two methods
 * must stay identical.
 */
package org.alsator.temperature_mod.mixin;

import java.util.UUID;

import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.alsator.temperature_mod.data.PlayerTemperatureData;

@Mixin(class_3222.class)
public class PlayerNbtMixin {

    @Inject(method = "method_5652", at = @At("TAIL"))
    private void onWriteNbt(class_2487 nbt, CallbackInfo ci) {
        class_3222 player = (class_3222)(Object)this;
        UUID id = player.method_5667();

        class_2487 temp = new class_2487();
        temp.method_10548("feltTemp",   PlayerTemperatureData.getCurrentFelt(id));
        temp.method_10548("biomeTemp",  PlayerTemperatureData.getCurrentBiomeTemp(id));
        nbt.method_10566("temperature_mod", temp);
    }

    @Inject(method = "method_5749", at = @At("TAIL"))
    private void onReadNbt(class_2487 nbt, CallbackInfo ci) {
        class_3222 player = (class_3222)(Object)this;
        UUID id = player.method_5667();

        // Data without the compound skips restoreState, leaving whatever PlayerTemperatureData
        // already holds for this id.
        if (nbt.method_10545("temperature_mod")) {
            class_2487 temp = nbt.method_10562("temperature_mod");
            PlayerTemperatureData.restoreState(
                    id,
                    temp.method_10583("feltTemp"),
                    temp.method_10583("biomeTemp")
            );
        }
    }
}
