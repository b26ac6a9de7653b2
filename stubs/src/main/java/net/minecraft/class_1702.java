// Stand-in for Minecraft's HungerManager: exhaustion adds up, capped at 40 as in the game.
package net.minecraft;

public class class_1702 {

    private float exhaustion;

    public void method_7583(float exhaustion) {
        this.exhaustion = Math.min(this.exhaustion + exhaustion, 40.0f);
    }

    public float getExhaustion() {
        return exhaustion;
    }

    public void setExhaustion(float exhaustion) {
        this.exhaustion = exhaustion;
    }
}
