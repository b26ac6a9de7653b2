// Stand-in for Minecraft's PlayerEntity: hunger and messages.
package net.minecraft;

import java.util.UUID;

public abstract class class_1657 extends class_1309 {

    private final class_1702 hungerManager = new class_1702();

    protected class_1657(class_1937 world, UUID uuid, String name) {
        super(world, uuid, name);
    }

    public class_1702 method_7344() {
        return hungerManager;
    }

    /** A chat message is printed; the client player shows overlay messages in its action bar. */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[chat] " + message.getString());
    }
}
