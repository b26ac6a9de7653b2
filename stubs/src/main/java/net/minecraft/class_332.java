// Stand-in for Minecraft's DrawContext, drawing into an ARGB image with AWT.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;

public class class_332 {

    private final BufferedImage image;
    private final List<String> drawnText;

    public class_332(BufferedImage image, List<String> drawnText) {
        this.image = image;
        this.drawnText = drawnText;
    }

    /** Blends the colour over the rectangle with its own alpha; alpha 0 draws nothing. */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        float alpha = (color >>> 24) / 255f;
        if (alpha == 0f) return;
        for (int y = Math.max(0, Math.min(y1, y2)); y < Math.min(image.getHeight(), Math.max(y1, y2)); y++) {
            for (int x = Math.max(0, Math.min(x1, x2)); x < Math.min(image.getWidth(), Math.max(x1, x2)); x++) {
                image.setRGB(x, y, blend(image.getRGB(x, y), color, alpha));
            }
        }
    }

    /** Draws the text (a colour with alpha 0 opaque), its shadow first; returns the x after it. */
    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        // Only an alpha of exactly 0 is made opaque here, while the game's text renderer does this
        // for any alpha below 4.
        if ((color >>> 24) == 0) color |= 0xFF000000;
        Graphics2D g = image.createGraphics();
        g.setFont(textRenderer.font);
        int baseline = y + g.getFontMetrics().getAscent();
        if (shadow) {
            g.setColor(new Color((color & 0xFF000000) | ((color & 0xFCFCFC) >> 2), true));
            g.drawString(text, x + 1, baseline + 1);
        }
        g.setColor(new Color(color, true));
        g.drawString(text, x, baseline);
        int width = g.getFontMetrics().stringWidth(text);
        g.dispose();
        drawnText.add(text);
        return x + width + (shadow ? 1 : 0);
    }

    private static int blend(int below, int color, float alpha) {
        float belowAlpha = (below >>> 24) / 255f;
        float outAlpha = alpha + belowAlpha * (1 - alpha);
        int out = Math.round(outAlpha * 255) << 24;
        for (int shift = 0; shift <= 16; shift += 8) {
            float c = ((color >> shift) & 0xFF) * alpha + ((below >> shift) & 0xFF) * belowAlpha * (1 - alpha);
            out |= Math.round(c / outAlpha) << shift;
        }
        return out;
    }
}
