// Stand-in for Minecraft's ServerCommandSource: a world, a player or none (the console), and a feedback sink.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class class_2168 {

    private final class_3218 world;
    private final class_3222 player;
    private final Consumer<String> feedback;

    public class_2168(class_3218 world, class_3222 player, Consumer<String> feedback) {
        this.world = world;
        this.player = player;
        this.feedback = feedback;
    }

    /**
     * broadcastToOps is ignored, and feedback reaches only this sink.
     */
    public void method_9226(Supplier<class_2561> feedbackSupplier, boolean broadcastToOps) {
        feedback.accept(feedbackSupplier.get().getString());
    }

    /** The console has every level; a player has its operator level. */
    public boolean method_9259(int level) {
        return (player == null ? 4 : player.permissionLevel) >= level;
    }

    public class_3222 method_44023() {
        return player;
    }

    public class_3218 method_9225() {
        return world;
    }
}
