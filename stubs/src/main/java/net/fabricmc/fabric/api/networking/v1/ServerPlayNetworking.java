// Stand-in for Fabric API's server play networking: encodes the payload and hands the bytes to the integrated client.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {

    public static void send(class_3222 player, class_8710 payload) {
        class_9139<? super class_9129, class_8710> codec = PayloadTypeRegistry.playS2C().codec(payload.method_56479());
        class_9129 buf = new class_9129(new byte[0]);
        codec.encode(buf, payload);
        // Delivered at once on this thread; Fabric API sends it over the player's connection.
        ClientPlayNetworking.receive(player.method_5667(), payload.method_56479(), buf.toByteArray());
    }
}
