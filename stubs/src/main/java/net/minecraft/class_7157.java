// Stand-in for Minecraft's CommandRegistryAccess (no members are used).
package net.minecraft;

public interface class_7157 {
}
