package org.alsator.temperature_mod.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Weather sync via Fabric's CustomPayload API.
 *
 * The codec and type are defined as nested record implementing CustomPayload.
 * Registration uses PayloadTypeRegistry.playS2C().register(id, codec).
 */
public class WeatherSyncPacket {

    /**
     * Channel identifier "temperature_mod:weather_sync"; both sides must use the same id for the
     * payload to be decoded.
     */
    public static final class_8710.class_9154<Payload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("temperature_mod", "weather_sync"));

    public record Payload(boolean hasFrost, boolean hasMist) implements class_8710 {

        /**
         * Encodes the two flags as booleans in field order, frost then mist; reordering breaks
         * compatibility with the receiving side.
         */
        public static final class_9139<class_9129, Payload> CODEC =
                class_9139.method_56435(
                        class_9135.field_48547, Payload::hasFrost,
                        class_9135.field_48547, Payload::hasMist,
                        Payload::new);

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /** Call once during mod init — registers the packet type. */
    public static void register() {
        // Must run before any send, since an unregistered server-to-client payload type cannot be
        // encoded.
        PayloadTypeRegistry.playS2C().register(ID, Payload.CODEC);
    }

    /** Send weather state to one player. */
    public static void send(class_3222 player, boolean hasFrost, boolean hasMist) {
        // Sends to a single player only; broadcasting means calling this for each player.
        ServerPlayNetworking.send(player, new Payload(hasFrost, hasMist));
    }
}
