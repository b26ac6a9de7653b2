// Stand-in for Minecraft's LivingEntity: health, equipment by slot and status effects.
package net.minecraft;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public abstract class class_1309 extends class_1297 {

    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private float health = 20.0f;

    protected class_1309(class_1937 world, UUID uuid, String name) {
        super(world, uuid, name);
    }

    public class_1293 method_6112(class_6880<class_1291> effect) {
        return effects.get(effect);
    }

    public boolean method_6092(class_1293 effect) {
        // Always replaces an existing effect of the type; the game merges them.
        effects.put(effect.getEffectType(), effect);
        return true;
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.EMPTY);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Source ignored; no armor or hurt cooldown here, unlike the game.
        if (health <= 0.0f) return false;
        health = Math.max(0.0f, health - amount);
        return true;
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10548("Health", health);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_10545("Health")) health = nbt.method_10583("Health");
    }

    public float getHealth() {
        return health;
    }

    public void equipStack(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public Collection<class_1293> getStatusEffects() {
        return effects.values();
    }

    /** Host side: effect durations count down and expired effects are removed. */
    @Override
    public void tick() {
        super.tick();
        effects.values().removeIf(effect -> !effect.tick());
    }
}
