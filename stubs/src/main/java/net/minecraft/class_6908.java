// Stand-in for Minecraft's BiomeTags.
package net.minecraft;

public final class class_6908 {
    public static final class_6862<class_1959> field_36508 = class_6862.of("is_deep_ocean");
    public static final class_6862<class_1959> field_36509 = class_6862.of("is_ocean");
    public static final class_6862<class_1959> field_36510 = class_6862.of("is_beach");
    public static final class_6862<class_1959> field_36518 = class_6862.of("is_nether");
    public static final class_6862<class_1959> field_37394 = class_6862.of("is_end");
}
