// Stand-in for Minecraft's Camera (used only as a type).
package net.minecraft;

public class class_4184 {
}
