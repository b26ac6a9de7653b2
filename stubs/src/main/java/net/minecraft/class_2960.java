// Stand-in for Minecraft's Identifier (namespace:path).
package net.minecraft;

public record class_2960(String namespace, String path) {

    /**
     * Nothing is checked here, unlike Identifier, which throws on invalid characters.
     */
    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    /** Host side: reads "namespace:path", the namespace defaulting to minecraft. */
    public static class_2960 parse(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
    }

    public String method_12832() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
