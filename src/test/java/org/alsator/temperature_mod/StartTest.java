/*
 * Checks start-up as seen from the console: the status command under the default config and spring
 * season, the config file written by load, and the H toggle key registered. Unknown or incomplete
 * subcommands must throw CommandSyntaxException and send no feedback, so the list keeps only the
 * status line.
 */
package org.alsator.temperature_mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void theLoaderStartsTheModAndTheConsoleReadsTheStatus() throws Exception {
        Game.reset("minecraft:plains", 6000, 0);
        List<String> feedback = new ArrayList<>();
        assertEquals(1, Game.SERVER.runCommand(null, "/temperature config status", feedback::add));
        String status = feedback.get(0);
        assertTrue(status.contains("§fHUD: §aon"), status);
        assertTrue(status.contains("(spring"), status);
        assertTrue(Files.exists(FabricLoader.getInstance().getConfigDir().resolve("temperature_mod.json")));
        // 72 is GLFW's code for the H key.
        assertTrue(Game.CLIENT.keyBindings.stream().anyMatch(key -> key.getCode() == 72
                && key.getTranslationKey().equals("key.temperature_mod.toggle_hud")));

        assertThrows(CommandSyntaxException.class,
                () -> Game.SERVER.runCommand(null, "/temperature config bogus", feedback::add));
        assertThrows(CommandSyntaxException.class,
                () -> Game.SERVER.runCommand(null, "/temperature config hud", feedback::add));
        assertEquals(1, feedback.size());
    }
}
