// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

public class class_3218 extends class_1937 {

    public class_3218(long seed, class_6880<class_1959> biome) {
        super(false, seed, biome);
    }
}
