// Stand-in for Minecraft's KeyBinding: presses queue up and wasPressed() consumes one.
package net.minecraft;

public class class_304 {

    private final String translationKey;
    private final int code;
    private int timesPressed;

    /**
     * The type and category are ignored here, unlike KeyBinding, which keeps both.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public int getCode() {
        return code;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public void press() {
        timesPressed++;
    }
}
