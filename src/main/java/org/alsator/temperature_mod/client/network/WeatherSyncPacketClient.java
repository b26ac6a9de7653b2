/*
 * Registers the client receiver that turns each weather sync payload into a fog target in
 * WeatherClientState. Packets are only handled once register() has been called.
 */
package org.alsator.temperature_mod.client.network;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import org.alsator.temperature_mod.client.WeatherClientState;
import org.alsator.temperature_mod.network.WeatherSyncPacket;

@Environment(EnvType.CLIENT)
public class WeatherSyncPacketClient {

    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(
                WeatherSyncPacket.ID,
                (payload, context) -> {
                    // Defers the change to the client thread, where tick() and the fog renderer
                    // read the same static fields.
                    context.client().execute(() -> {
                        // Frost wins when both flags are set, and a payload with neither flag
                        // clears the fog.
                        if (payload.hasFrost()) {
                            WeatherClientState.setFrost(true);
                        } else if (payload.hasMist()) {
                            WeatherClientState.setMist(true);
                        } else {
                            WeatherClientState.clearFog();
                        }
                    });
                }
        );
    }
}
