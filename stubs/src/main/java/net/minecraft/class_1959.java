// Stand-in for Minecraft's Biome: its vanilla temperature and whether it has precipitation.
package net.minecraft;

public class class_1959 {

    private final float temperature;
    private final boolean hasPrecipitation;

    public class_1959(float temperature, boolean hasPrecipitation) {
        this.temperature = temperature;
        this.hasPrecipitation = hasPrecipitation;
    }

    public float method_8712() {
        return temperature;
    }

    /**
     * Height is ignored here, unlike the game.
     */
    public class_1963 method_48162(class_2338 pos) {
        if (!hasPrecipitation) return class_1963.field_9384;
        return temperature < 0.15f ? class_1963.field_9383 : class_1963.field_9382;
    }

    /** Precipitation: NONE, RAIN, SNOW. */
    public enum class_1963 {
        field_9384,
        field_9382,
        field_9383
    }
}
