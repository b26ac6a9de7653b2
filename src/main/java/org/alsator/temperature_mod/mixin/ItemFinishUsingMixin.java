package org.alsator.temperature_mod.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.alsator.temperature_mod.event.PlayerEventHandler;

/**
 * Runs when an item stack finishes being used, before the game uses it up, and forwards
 * server-side player uses to the event handler.
 */
@Mixin(class_1799.class)
public class ItemFinishUsingMixin {

    @Inject(method = "method_7910", at = @At("HEAD"))
    private void onFinishUsing(class_1937 world, class_1309 user, CallbackInfoReturnable<class_1799> cir) {

        // Only server worlds pass, matching the handler's own check.
        if (world.field_9236) return;

        if (user instanceof class_1657 player) {
            class_1799 stack = (class_1799)(Object)this;
            PlayerEventHandler.onItemUsed(player, stack);
        }
    }
}
