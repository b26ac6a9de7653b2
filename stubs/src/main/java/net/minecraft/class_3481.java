// Stand-in for Minecraft's BlockTags.
package net.minecraft;

public final class class_3481 {
    public static final class_6862<class_2248> field_15481 = class_6862.of("wool");
    public static final class_6862<class_2248> field_15471 = class_6862.of("planks");
    public static final class_6862<class_2248> field_15475 = class_6862.of("logs");
    public static final class_6862<class_2248> field_15503 = class_6862.of("leaves");
}
