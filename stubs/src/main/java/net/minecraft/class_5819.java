// Stand-in for Minecraft's Random, over a seeded java.util.Random.
package net.minecraft;

import java.util.Random;

public interface class_5819 {

    int method_43048(int bound);

    float method_43057();

    /** Host side: a seeded random. */
    static class_5819 create(long seed) {
        Random random = new Random(seed);
        return new class_5819() {
            @Override
            public int method_43048(int bound) {
                return random.nextInt(bound);
            }

            @Override
            public float method_43057() {
                return random.nextFloat();
            }
        };
    }
}
