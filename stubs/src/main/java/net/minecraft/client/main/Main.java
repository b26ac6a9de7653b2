// Stand-in for the game's start: an integrated server and client that take actions from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.terraformersmc.modmenu.api.ModMenuApi;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

public class Main {

    public static MinecraftServer server;
    private static ClothConfigScreen menu;

    public static void main(String[] args) throws IOException {
        if (System.getProperty("fabric-api.datagen") != null) {
            FabricDataGenerator generator = new FabricDataGenerator();
            for (DataGeneratorEntrypoint entrypoint
                    : FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
                entrypoint.onInitializeDataGenerator(generator);
            }
            int ran = generator.run();
            System.out.println("Datagen: " + generator.getPacks().size() + " pack(s), " + ran + " provider(s) run");
            return;
        }
        start(args.length > 0 ? args[0] : "minecraft:plains");
        class_3222 player = join("Player");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            if (!line.isBlank()) System.out.println(act(player, line.trim()));
        }
        server.leave(player);
        System.out.println("Player left; saved data written.");
    }

    /** Starts the game as the launcher does, once per JVM: main entrypoints, server, client entrypoints. */
    public static synchronized MinecraftServer start(String biome) {
        if (server != null) return server;
        class_3218 world = new class_3218(0L, class_1972.get(biome));
        // This 33 by 33 layer at y 63 is the only terrain, while the game generates chunks around
        // players.
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                world.setBlockState(new class_2338(x, 63, z), class_2246.field_10340.getDefaultState());
            }
        }
        MinecraftServer started = new MinecraftServer(world);
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        started.start();
        class_310.method_1551().field_1687 = new class_638(world);
        // Client entrypoints run here, after the server has started, while the game runs them at
        // client startup, before any world loads.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
        server = started;
        return started;
    }

    /** A new player joins at y 64 and becomes the client's player. */
    public static class_3222 join(String name) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        class_3222 player = new class_3222(server.method_30002(), uuid, name);
        player.setPos(0.5, 64, 0.5);
        server.join(player);
        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746(client.field_1687, uuid, name);
        client.field_1724.setPos(0.5, 64, 0.5);
        return player;
    }

    /** Runs one action as the player and returns what it printed. */
    public static String act(class_3222 player, String line) throws IOException {
        String[] words = line.split(" +");
        class_310 client = class_310.method_1551();
        if (line.startsWith("/")) {
            List<String> feedback = new ArrayList<>();
            try {
                int result = server.runCommand(player, line, feedback::add);
                return plain(String.join("\n", feedback)) + (feedback.isEmpty() ? "result " + result : "");
            } catch (CommandSyntaxException e) {
                return "Error: " + e.getMessage();
            }
        }
        switch (words[0]) {
            case "tick" -> {
                for (int i = 0; i < Integer.parseInt(words[1]); i++) {
                    server.tick();
                    client.tick();
                }
                client.render();
                float[] fogColor = RenderSystem.getShaderFogColor();
                return String.format(Locale.ROOT, "time %d | health %.1f | exhaustion %.3f | effects %s | action bar '%s'"
                                + " | fog %.1f-%.1f color %.2f %.2f %.2f | HUD %s", server.method_30002().method_8532(),
                        player.getHealth(), player.method_7344().getExhaustion(), player.getStatusEffects(),
                        plain(client.actionBar), RenderSystem.getShaderFogStart(), RenderSystem.getShaderFogEnd(),
                        fogColor[0], fogColor[1], fogColor[2], client.hudText);
            }
            case "use" -> {
                class_1799 stack = new class_1799(class_1802.get(words[1]), 1);
                if (stack.method_31574(class_1802.field_8574)) {
                    stack.set(class_9334.field_49651, new class_1844(Optional.of(class_1847.field_8991),
                            Optional.empty(), List.of()));
                }
                return "Used " + words[1] + "; left in hand: " + stack.method_7910(player.method_37908(), player);
            }
            case "place" -> {
                class_2680 state = class_2246.get(words[1].replace("[lit=true]", "")).getDefaultState();
                if (words[1].endsWith("[lit=true]")) state = state.with(class_2741.field_12548, true);
                class_2338 pos = player.method_24515().method_10069(Integer.parseInt(words[2]),
                        Integer.parseInt(words[3]), Integer.parseInt(words[4]));
                ((class_3218) player.method_37908()).setBlockState(pos, state);
                return "Placed " + state + " at " + pos;
            }
            case "key" -> {
                client.pressKey(Character.toUpperCase(words[1].charAt(0)));
                return "Pressed " + words[1];
            }
            case "screenshot" -> {
                ImageIO.write(client.render(), "png", new File(words[1]));
                return "Wrote " + words[1] + "; HUD " + client.hudText;
            }
            case "menu" -> {
                return menu(words.length > 1 ? words[1] : null);
            }
            default -> {
                return "Unknown action: " + line;
            }
        }
    }

    private static String menu(String action) {
        if (action == null) {
            ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
            menu = (ClothConfigScreen) api.getModConfigScreenFactory().create(null);
        } else if (action.equals("save")) {
            menu.saveAll();
            return "Saved " + FabricLoader.getInstance().getConfigDir().resolve("temperature_mod.json");
        } else {
            entries().get(Integer.parseInt(action) - 1).click();
        }
        List<String> lines = new ArrayList<>(List.of(menu.getTitle().getString()));
        int n = 1;
        for (ConfigCategory category : menu.getCategories()) {
            lines.add("[" + category.getCategoryKey().getString() + "]");
            for (AbstractConfigListEntry<?> entry : category.getEntries()) {
                lines.add("  " + n++ + ". " + entry.getFieldName().getString() + ": " + entry.getDisplayedValue().getString());
            }
        }
        return String.join("\n", lines);
    }

    private static List<AbstractConfigListEntry<?>> entries() {
        return menu.getCategories().stream().flatMap(c -> c.getEntries().stream()).collect(Collectors.toList());
    }

    private static String plain(String text) {
        return text.replaceAll("§.", "");
    }
}
