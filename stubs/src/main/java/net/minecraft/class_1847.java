// Stand-in for Minecraft's Potions.
package net.minecraft;

import java.util.List;
import java.util.Set;

public final class class_1847 {
    /**
     * Only water here, unlike the game.
     */
    public static final class_6880<class_1842> field_8991 = new class_6880.class_6883<>(
            new class_5321<>(class_2960.method_60655("minecraft", "water")), new class_1842("water", List.of()), Set.of());
}
