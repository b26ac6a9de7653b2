// Stand-in for Minecraft's TextRenderer: an AWT font of the game's 9-pixel line height.
package net.minecraft;

import java.awt.Font;

public class class_327 {
    public final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 9);
}
