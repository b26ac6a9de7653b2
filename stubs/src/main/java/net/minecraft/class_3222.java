// Stand-in for Minecraft's ServerPlayerEntity; declares the saved-data overrides the mixin targets.
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1657 {

    /** Operator level; 4 as for the host of a world with cheats on, which the start's player is. */
    public int permissionLevel = 4;

    public class_3222(class_3218 world, UUID uuid, String name) {
        super(world, uuid, name);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Only exhaustion is saved here; the game also saves food level and saturation.
        nbt.method_10548("foodExhaustionLevel", method_7344().getExhaustion());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        method_7344().setExhaustion(nbt.method_10583("foodExhaustionLevel"));
    }
}
