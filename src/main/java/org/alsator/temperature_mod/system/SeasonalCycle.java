package org.alsator.temperature_mod.system;

/**
 * Seasons derived from world days, with an optional static override shared by every world.
 */
public class SeasonalCycle {

    // ----------------------------------------------------------------
    // Tuning — change this one number to make seasons faster/slower.
    //
    //  1 Minecraft day = 24 000 ticks = 20 real minutes (vanilla).
    //  24  days per season  →  8 real hours per season (default)
    //  96  days per year    →  32 real hours per full year
    // ----------------------------------------------------------------
    public static final int DAYS_PER_SEASON = 24;
    public static final int DAYS_PER_YEAR   = DAYS_PER_SEASON * 4;

    // ----------------------------------------------------------------
    // Season enum
    // ----------------------------------------------------------------
    public enum Season {
        SPRING, SUMMER, AUTUMN, WINTER
    }

    // Forced season override; null = follow world time
    private static Season forcedSeason = null;

    public static void setForcedSeason(Season season) { forcedSeason = season; }
    public static void clearForcedSeason()           { forcedSeason = null;   }
    public static boolean hasForcedSeason()          { return forcedSeason != null; }

    // ----------------------------------------------------------------
    // World time  →  in-game day/season
    // ----------------------------------------------------------------

    /**
     * Which day of the year we are on.
     * 0 = Spring start.
     */
    public static int getDayOfYear(long worldTime) {
        // With 24-day seasons the year is 96 days, so day 100 maps to day 4 of spring.
        long totalDays = worldTime / 24000L;
        return (int)(totalDays % DAYS_PER_YEAR);
    }

    /**
     * Current season — uses forced season if set, otherwise the world time.
     */
    public static Season getSeason(long worldTime) {
        if (forcedSeason != null) return forcedSeason;
        int day = getDayOfYear(worldTime);
        // day is always below DAYS_PER_YEAR, so the index stays within 0 to 3.
        return Season.values()[day / DAYS_PER_SEASON];
    }

    /**
     * Returns a seasonal temperature modifier in °C.
     *
     * Spring start  →   0°C modifier
     * Summer peak   → +15°C
     * Autumn back   →   0°C
     * Winter peak   → −15°C
     */
    public static float getSeasonalModifier(long worldTime) {
        // Forced seasons use fixed values, which do not match the sine below, where autumn starts
        // at 0 rather than -7.5.
        if (forcedSeason != null) {
            return switch (forcedSeason) {
                case SPRING  ->  7.5f;
                case SUMMER  -> 15.0f;
                case AUTUMN  -> -7.5f;
                case WINTER  -> -15.0f;
            };
        }
        int day = getDayOfYear(worldTime);
        // One full sine cycle across DAYS_PER_YEAR, puts minimum at winter start
        double angle = 2.0 * Math.PI * day / DAYS_PER_YEAR;
        return (float)(Math.sin(angle) * 15.0);
    }
}
