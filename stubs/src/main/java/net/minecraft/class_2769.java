// Stand-in for Minecraft's block state Property.
package net.minecraft;

public abstract class class_2769<T extends Comparable<T>> {

    private final String name;

    protected class_2769(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
