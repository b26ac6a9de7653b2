// Stand-in for Minecraft's StatusEffects.
package net.minecraft;

import java.util.Set;

/**
 * Only slowness and nausea exist here, unlike the game.
 */
public final class class_1294 {
    public static final class_6880<class_1291> field_5909 = register("slowness");
    public static final class_6880<class_1291> field_5916 = register("nausea");

    private static class_6880<class_1291> register(String path) {
        class_2960 id = class_2960.method_60655("minecraft", path);
        return new class_6880.class_6883<>(new class_5321<>(id), new class_1291(id.toString()), Set.of());
    }
}
