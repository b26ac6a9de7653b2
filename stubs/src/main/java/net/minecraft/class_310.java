// Stand-in for Minecraft's MinecraftClient: player, world, options, window, a task queue, ticks and HUD frames.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import com.mojang.blaze3d.systems.RenderSystem;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {

    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();

    /** Host side: registered key bindings, the action-bar text and the text drawn in the last frame. */
    public final List<class_304> keyBindings = new ArrayList<>();
    public String actionBar = "";
    public final List<String> hudText = new ArrayList<>();

    private final class_1041 window = new class_1041(427, 240);
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    /**
     * Always queued until the next tick here, unlike MinecraftClient, which runs a task at once on
     * its own thread.
     */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Host side: one client tick: queued tasks, then the end-of-tick event. */
    public void tick() {
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Host side: queues a press on every binding with this key code. */
    public void pressKey(int code) {
        for (class_304 binding : keyBindings) {
            if (binding.getCode() == code) binding.press();
        }
    }

    /** Host side: one frame: vanilla fog colour and terrain fog, then the HUD drawn into a new image. */
    public BufferedImage render() {
        RenderSystem.setShaderFogColor(0.75f, 0.85f, 1.0f, 1.0f);
        class_758.method_3211(new class_4184(), class_758.class_4596.field_20946, 192f, false, 1f);
        BufferedImage image = new BufferedImage(window.method_4486(), window.method_4502(), BufferedImage.TYPE_INT_ARGB);
        hudText.clear();
        HudRenderCallback.EVENT.invoker().onHudRender(new class_332(image, hudText), new class_9779() { });
        return image;
    }
}
