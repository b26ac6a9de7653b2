// Stand-in for Minecraft's ItemStack: item, count and components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {

    public static final class_1799 EMPTY = new class_1799(class_1802.AIR, 0);

    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new HashMap<>();
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /** Uses up one item, as the game does for a consumable, and returns what is left in the hand. */
    public class_1799 method_7910(class_1937 world, class_1309 user) {
        count--;
        if (count > 0 || item.getRecipeRemainder() == null) return this;
        return new class_1799(item.getRecipeRemainder(), 1);
    }

    public boolean method_7960() {
        return item == class_1802.AIR || count <= 0;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> class_1799 set(class_9331<T> type, T value) {
        components.put(type, value);
        return this;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
