// Stand-in for Minecraft's World: block states by position (air where none is set), one biome, time and rain.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1937 {

    public final class_5819 field_9229;
    public final boolean field_9236;

    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_8109 damageSources = new class_8109();
    private class_6880<class_1959> biome;
    private long time;
    private long timeOfDay;
    private boolean raining;

    protected class_1937(boolean isClient, long seed, class_6880<class_1959> biome) {
        this.field_9236 = isClient;
        this.field_9229 = class_5819.create(seed);
        this.biome = biome;
    }

    public long method_8532() {
        return timeOfDay;
    }

    public long method_8510() {
        return time;
    }

    /**
     * A plain flag here; the game's check is the rain gradient above 0.2.
     */
    public boolean method_8419() {
        return raining;
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    /**
     * The position is ignored: one biome fills the whole world here, unlike the game.
     */
    public class_6880<class_1959> method_23753(class_2338 pos) {
        return biome;
    }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        return state != null ? state : class_2246.field_10124.getDefaultState();
    }

    public void setBlockState(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }

    public void setBiome(class_6880<class_1959> biome) {
        this.biome = biome;
    }

    public void setTimeOfDay(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    /** Host side: one game tick of world time. */
    public void tickTime() {
        time++;
        timeOfDay++;
    }
}
