// Stand-in for Minecraft's Block: game id, opacity, tags and a default state.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class class_2248 {

    static final Map<String, class_2248> BY_ID = new HashMap<>();

    private final String id;
    private final boolean opaque;
    private final Set<class_6862<class_2248>> tags;
    private final class_2680 defaultState;

    /** lit is null for blocks without the lit property, else its default value. */
    @SafeVarargs
    public class_2248(String id, boolean opaque, Boolean lit, class_6862<class_2248>... tags) {
        this.id = id;
        this.opaque = opaque;
        this.tags = Set.of(tags);
        Map<class_2769<?>, Comparable<?>> values = new HashMap<>();
        if (lit != null) values.put(class_2741.field_12548, lit);
        this.defaultState = new class_2680(this, values);
        BY_ID.put(id, this);
    }

    public class_2680 getDefaultState() {
        return defaultState;
    }

    public boolean isIn(class_6862<class_2248> tag) {
        return tags.contains(tag);
    }

    public boolean isOpaque() {
        return opaque;
    }

    @Override
    public String toString() {
        return "Block{" + id + "}";
    }
}
