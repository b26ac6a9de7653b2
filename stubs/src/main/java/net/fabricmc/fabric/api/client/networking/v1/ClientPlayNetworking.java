// Stand-in for Fabric API's client play networking: decodes received bytes and calls the registered receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class ClientPlayNetworking {

    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type,
                                                                        PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    /** Host side: bytes sent to the player with this id arrive here; only the client's own player gets them. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(UUID player, class_8710.class_9154<?> type, byte[] bytes) {
        class_310 client = class_310.method_1551();
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(type);
        if (handler == null || client.field_1724 == null || !client.field_1724.method_5667().equals(player)) return;
        T payload = PayloadTypeRegistry.playS2C().<T>codec(type).decode(new class_9129(bytes));
        // Runs on the caller's thread here; Fabric API runs play receivers on the client thread.
        handler.receive(payload, () -> client);
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    @FunctionalInterface
    public interface Context {
        class_310 client();
    }
}
