// Stand-in for Minecraft's integrated server: the overworld, the players, the command dispatcher and the tick.
package net.minecraft.server;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_7157;

public class MinecraftServer {

    private final class_3218 overworld;
    private final class_3324 playerManager = new class_3324();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public MinecraftServer(class_3218 overworld) {
        this.overworld = overworld;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3218 method_30002() {
        return overworld;
    }

    /** Fires command registration, as the game does when the server starts. */
    public void start() {
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() { },
                class_2170.class_5364.field_25421);
    }

    public void tick() {
        overworld.tickTime();
        for (class_3222 player : playerManager.method_14571()) {
            player.tick();
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Runs a command as the player, or as the console when player is null. */
    public int runCommand(class_3222 player, String command, Consumer<String> feedback) throws CommandSyntaxException {
        // Syntax errors reach the caller here, while the game's command manager catches them and
        // reports them to the source.
        return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command,
                new class_2168(overworld, player, feedback));
    }

    /** The player joins; its saved data is read when the file exists. */
    public void join(class_3222 player) {
        Path file = playerDataFile(player);
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                player.method_5749(class_2487.fromJson(JsonParser.parseReader(reader).getAsJsonObject()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        playerManager.method_14571().add(player);
    }

    /** The player leaves: its saved data is written, then the disconnect event fires. */
    public void leave(class_3222 player) {
        class_2487 nbt = new class_2487();
        player.method_5652(nbt);
        Path file = playerDataFile(player);
        try {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                writer.write(nbt.toJson().toString());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        playerManager.method_14571().remove(player);
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(player), this);
    }

    public static Path playerDataFile(class_3222 player) {
        // Saved data is JSON here, while the game writes compressed NBT to .dat files.
        return FabricLoader.getInstance().getGameDir().resolve("world/playerdata/" + player.method_5667() + ".json");
    }
}
