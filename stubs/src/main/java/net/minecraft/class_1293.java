// Stand-in for Minecraft's StatusEffectInstance.
package net.minecraft;

public class class_1293 {

    private final class_6880<class_1291> effect;
    private final int amplifier;
    private int duration;

    /**
     * ambient, showParticles and showIcon are ignored here, though the game keeps them.
     */
    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient,
                      boolean showParticles, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int method_5578() {
        return amplifier;
    }

    public class_6880<class_1291> getEffectType() {
        return effect;
    }

    /** Host side: counts the duration down; false once expired. */
    public boolean tick() {
        return --duration > 0;
    }

    @Override
    public String toString() {
        return effect.comp_349().id() + " x" + (amplifier + 1) + ", " + duration;
    }
}
