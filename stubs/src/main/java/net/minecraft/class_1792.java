// Stand-in for Minecraft's Item: game id and the item left after using one up.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 {

    static final Map<String, class_1792> BY_ID = new HashMap<>();

    private final String id;
    private final class_1792 remainder;

    public class_1792(String id, class_1792 remainder) {
        this.id = id;
        this.remainder = remainder;
        BY_ID.put(id, this);
    }

    public class_1792 getRecipeRemainder() {
        return remainder;
    }

    @Override
    public String toString() {
        return id;
    }
}
