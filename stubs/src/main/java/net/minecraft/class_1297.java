// Stand-in for Minecraft's Entity: uuid, name, position, world, age and fire ticks (set by fire, soul fire and lava).
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {

    public int field_6012;

    private final UUID uuid;
    private final String name;
    private final class_1937 world;
    private double x;
    private double y;
    private double z;
    private int fireTicks;

    protected class_1297(class_1937 world, UUID uuid, String name) {
        this.world = world;
        this.uuid = uuid;
        this.name = name;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_2338 method_24515() {
        return class_2338.method_49638(new class_243(x, y, z));
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public abstract boolean method_5643(class_1282 source, float amount);

    /**
     * Only a water block at the feet counts; the game checks water across the bounding box.
     */
    public boolean method_5799() {
        return world.method_8320(method_24515()).method_26204() == class_2246.field_10382;
    }

    public boolean method_5809() {
        return fireTicks > 0;
    }

    protected abstract void method_5652(class_2487 nbt);

    protected abstract void method_5749(class_2487 nbt);

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setFireTicks(int fireTicks) {
        this.fireTicks = fireTicks;
    }

    /** Host side: one game tick; age grows, fire, soul fire or lava sets it burning, and fire burns down. */
    public void tick() {
        field_6012++;
        class_2248 block = world.method_8320(method_24515()).method_26204();
        if (block == class_2246.field_10036 || block == class_2246.field_22089) {
            fireTicks = Math.max(fireTicks, 160);
        } else if (block == class_2246.field_10164) {
            fireTicks = Math.max(fireTicks, 300);
        }
        // Burning never hurts here, and water does not put it out, unlike the game.
        if (fireTicks > 0) fireTicks--;
    }
}
