// Stand-in for Minecraft's NbtCompound over a map (floats and compounds), saved as JSON.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Only floats and compounds are held here; the game's compound takes every NBT type.
 */
public class class_2487 implements class_2520 {

    private final Map<String, Object> entries = new LinkedHashMap<>();

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    public void method_10548(String key, float value) {
        entries.put(key, value);
    }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 compound ? compound : new class_2487();
    }

    public class_2520 method_10566(String key, class_2520 element) {
        return entries.put(key, element) instanceof class_2520 previous ? previous : null;
    }

    public float method_10583(String key) {
        return entries.get(key) instanceof Float value ? value : 0.0f;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        entries.forEach((key, value) -> {
            if (value instanceof class_2487 compound) {
                json.add(key, compound.toJson());
            } else {
                json.addProperty(key, (Float) value);
            }
        });
        return json;
    }

    public static class_2487 fromJson(JsonObject json) {
        class_2487 nbt = new class_2487();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            if (entry.getValue().isJsonObject()) {
                nbt.method_10566(entry.getKey(), fromJson(entry.getValue().getAsJsonObject()));
            } else {
                nbt.method_10548(entry.getKey(), entry.getValue().getAsFloat());
            }
        }
        return nbt;
    }
}
