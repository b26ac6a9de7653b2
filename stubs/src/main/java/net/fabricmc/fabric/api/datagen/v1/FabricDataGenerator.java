// Stand-in for Fabric API's data generator: packs hold providers, and running the generator runs them.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;

public final class FabricDataGenerator {

    private final List<Pack> packs = new ArrayList<>();

    public Pack createPack() {
        Pack pack = new Pack();
        packs.add(pack);
        return pack;
    }

    /** Host side: the packs created so far. */
    public List<Pack> getPacks() {
        return packs;
    }

    /** Host side: runs every provider of every pack; returns how many ran. */
    public int run() {
        int ran = 0;
        for (Pack pack : packs) {
            for (Runnable provider : pack.providers) {
                provider.run();
                ran++;
            }
        }
        return ran;
    }

    public static final class Pack {
        /**
         * A plain list of runnables here; Fabric API packs take provider factories through
         * addProvider.
         */
        public final List<Runnable> providers = new ArrayList<>();
    }
}
