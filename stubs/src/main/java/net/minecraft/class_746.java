// Stand-in for Minecraft's ClientPlayerEntity: overlay messages become the client's action-bar text.
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_1657 {

    public class_746(class_638 world, UUID uuid, String name) {
        super(world, uuid, name);
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        if (overlay) {
            class_310.method_1551().actionBar = message.getString();
        } else {
            super.method_7353(message, false);
        }
    }
}
