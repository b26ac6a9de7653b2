/*
 * Client entry point that loads the config, registers the weather sync packet handler and a HUD
 * toggle key, and hooks tick and HUD-render callbacks. Every client tick advances
 * WeatherClientState, then handles presses of the key by flipping hudEnabled, saving the config
 * and telling the player the new state. The HUD panel and the screen effects are both registered
 * on the HUD render event, the panel first.
 */
package org.alsator.temperature_mod.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.alsator.temperature_mod.TemperatureConfig;
import org.alsator.temperature_mod.client.network.WeatherSyncPacketClient;

@Environment(EnvType.CLIENT)
public class Temperature_modClient implements ClientModInitializer {

    /**
     * Assigned once in onInitializeClient, before the tick callback that reads it is registered.
     */
    private static class_304 toggleHudKey;

    @Override
    public void onInitializeClient() {
        // Carrega configurações
        TemperatureConfig.load();

        // Registra handler de rede para sincronizar clima do servidor
        WeatherSyncPacketClient.register();

        // Registra keybinding: H por padrão
        toggleHudKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.temperature_mod.toggle_hud",
            class_3675.class_307.field_1668,
            72,
            "category.temperature_mod"
        ));

        // Tick do cliente: tick do estado de clima + toggle do HUD
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            WeatherClientState.tick();

            // Runs once for each true result, and each run flips the flag and saves, so an even
            // number of runs in one tick leaves hudEnabled unchanged.
            while (toggleHudKey.method_1436()) {
                TemperatureConfig cfg = TemperatureConfig.get();
                cfg.hudEnabled = !cfg.hudEnabled;
                TemperatureConfig.save();

                // The message needs a player, but the flag change and save happen either way.
                if (client.field_1724 != null) {
                    String status = cfg.hudEnabled ? "§aativado" : "§cdesativado";
                    client.field_1724.method_7353(
                        class_2561.method_43470("§7HUD de temperatura " + status), true
                    );
                }
            }
        });

        // Renderiza HUD
        HudRenderCallback.EVENT.register(TemperatureHudRenderer::render);

        // Renderiza efeitos de tela (vinhetas de frio/calor)
        HudRenderCallback.EVENT.register(TemperatureScreenEffects::render);
    }
}
