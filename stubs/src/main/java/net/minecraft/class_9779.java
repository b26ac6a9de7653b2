// Stand-in for Minecraft's RenderTickCounter (used only as a type).
package net.minecraft;

public interface class_9779 {
}
