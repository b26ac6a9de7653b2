// Stand-in for Minecraft's MutableText (plain literal text).
package net.minecraft;

public class class_5250 implements class_2561 {

    private final String string;

    public class_5250(String string) {
        this.string = string;
    }

    @Override
    public String getString() {
        return string;
    }

    /**
     * The game's MutableText prints a debug form here, not the plain string.
     */
    @Override
    public String toString() {
        return string;
    }
}
