package org.alsator.temperature_mod.system;

/**
 * Day-time temperature swing based on world time.
 */
public class DailyCycle {

    /**
     * Returns temperature modifier based on time of day.
     * Minecraft time range: 0–24000 ticks
     *
     * 0 = ~6:00 AM
     * 6000 = noon
     * 12000 = sunset
     * 18000 = midnight
     */
    public static float getDailyModifier(long worldTime) {

        // Assumes non-negative time; a negative value would give a negative tick of day.
        long tickOfDay = worldTime % 24000;

        // Convert to 0 → 1 range
        double t = tickOfDay / 24000.0;

        // Shift so the warmest point falls in the early afternoon
        double angle = 2.0 * Math.PI * t - Math.PI / 6.0;

        // Peak modifier: ±8°C
        return (float) (Math.sin(angle) * 8.0);
    }

    /**
     * Returns true if it's night time
     */
    public static boolean isNight(long worldTime) {
        long tickOfDay = worldTime % 24000;
        // Both ends are inclusive, so ticks 13000 through 23000 count as night.
        return tickOfDay >= 13000 && tickOfDay <= 23000;
    }
}
