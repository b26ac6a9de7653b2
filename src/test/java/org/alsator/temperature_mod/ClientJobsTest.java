/*
 * Drives the running client through the Game harness and checks what the temperature mod draws and
 * saves on the client side: fog distance and colour while weather events are on, the HUD toggle
 * key, the HUD lines and their colour by felt temperature, the edge overlays for cold and heat,
 * the Mod Menu config screen, and the data generator entrypoints. Each test starts with
 * Game.reset, which deletes and reloads the config and joins fresh players. It then sets the felt
 * temperature through PlayerTemperatureData.restoreState or sends commands, ticks server and
 * client together, and inspects a rendered frame's pixels, Game.CLIENT.hudText or the RenderSystem
 * fog values.
 */
package org.alsator.temperature_mod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

import com.mojang.blaze3d.systems.RenderSystem;
import com.terraformersmc.modmenu.api.ModMenuApi;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3222;
import org.joml.Vector4f;
import org.junit.jupiter.api.Test;

import org.alsator.temperature_mod.client.WeatherClientState;
import org.alsator.temperature_mod.data.PlayerTemperatureData;

class ClientJobsTest {

    /** Renders one frame with the client player's felt temperature set to temp. */
    private static BufferedImage frame(class_3222 player, float temp) {
        // Passes temp as both stored values, so the frame is drawn for exactly that reading
        // without any easing toward it.
        PlayerTemperatureData.restoreState(player.method_5667(), temp, temp);
        return Game.CLIENT.render();
    }

    private static int[] rgba(int argb) {
        // Unpacks an ARGB pixel into red, green, blue, alpha order, so 0x80FF0000 gives {255, 0,
        // 0, 128}; alpha uses >>> so it comes out 0..255 rather than sign-extended.
        return new int[] {(argb >> 16) & 0xFF, (argb >> 8) & 0xFF, argb & 0xFF, argb >>> 24};
    }

    @Test
    void syncedFrostShortensTheFogAndTintsItUntilItClears() {
        // Time 21000 lies inside the 13000–23000 span that DailyCycle.isNight counts as night.
        class_3222 player = Game.reset("minecraft:plains", 21000, 1)[0];
        Game.tick(200);
        // The blue channel after 200 ticks with weather events still off is the baseline the frost
        // tint must exceed.
        float blueBefore = WeatherClientState.getFogColor().z;
        Game.act(player, "/temperature config weather on");
        Game.tick(60);
        Game.CLIENT.render();
        // A cleared sky ends the fog at 192, so an end under 150 shows the frost pulled it closer.
        assertTrue(RenderSystem.getShaderFogEnd() < 150f, "fog end " + RenderSystem.getShaderFogEnd());
        Vector4f color = WeatherClientState.getFogColor();
        assertTrue(color.z > blueBefore);
        // The shader colour must be the client state's vector taken in x, y, z, w order as red,
        // green, blue, alpha.
        assertArrayEquals(new float[] {color.x, color.y, color.z, color.w}, RenderSystem.getShaderFogColor());

        Game.act(player, "/temperature config weather off");
        Game.tick(200);
        Game.CLIENT.render();
        // 172.8 is 0.9 × 192, the start for the cleared end distance checked next.
        assertEquals(172.8f, RenderSystem.getShaderFogStart(), 1e-3f);
        assertEquals(192f, RenderSystem.getShaderFogEnd());
        assertArrayEquals(new float[] {0.75f, 0.85f, 1.0f, 1.0f}, RenderSystem.getShaderFogColor());
    }

    @Test
    void theHKeyTogglesTheHudSavesItAndSaysSo() throws Exception {
        class_3222 player = Game.reset("minecraft:plains", 6000, 1)[0];
        Game.act(player, "key H");
        Game.tick(1);
        assertFalse(TemperatureConfig.get().hudEnabled);
        // The toggle must reach the file on disk at once, not only the in-memory config.
        assertTrue(Files.readString(FabricLoader.getInstance().getConfigDir().resolve("temperature_mod.json"))
                .contains("\"hudEnabled\": false"));
        // The default config language is Portuguese, so the action bar reads in it.
        assertEquals("§7HUD de temperatura §cdesativado", Game.CLIENT.actionBar);
        // Two more presses turn the HUD on and off again, so after an even count the earlier off
        // state remains.
        Game.act(player, "key H");
        Game.act(player, "key H");
        Game.tick(1);
        assertFalse(TemperatureConfig.get().hudEnabled);
    }

    @Test
    void theHudShowsFeelingNumberSeasonAndTimeOfDay() {
        class_3222 player = Game.reset("minecraft:plains", 6000, 1)[0];
        BufferedImage image = frame(player, -3f);
        // Built with the same default-locale formatting as the HUD, so the expected text matches
        // whatever decimal separator the JVM uses.
        String number = String.format("%.1f", -3f);
        assertEquals(List.of("* Frio  " + number + "°C", "Primavera | Dia"), Game.CLIENT.hudText);
        // Pixel (7, 20) lies in the HUD text and carries the colour of the band that -3 falls in,
        // the same colour as the "Frio" row in feelingAndColourBands.
        assertEquals(0xFF99DDFF, image.getRGB(7, 20));

        TemperatureConfig.get().language = "en_us";
        Game.world().setTimeOfDay(15000);
        frame(player, -3f);
        assertEquals(List.of("* Cold  " + number + "°C", "Spring | Night"), Game.CLIENT.hudText);

        TemperatureConfig.get().showSeason = false;
        TemperatureConfig.get().showDayNight = false;
        frame(player, -3f);
        // With both season and day-night off, the second line goes and the first line also loses
        // its leading "* ".
        assertEquals(List.of("Cold  " + number + "°C"), Game.CLIENT.hudText);

        // With CLIENT.field_1690.field_1842 set, neither pixels nor text are drawn; it is cleared
        // again so the hudEnabled check that follows is seen on its own.
        Game.CLIENT.field_1690.field_1842 = true;
        assertEquals(0, frame(player, -3f).getRGB(7, 20));
        assertEquals(List.of(), Game.CLIENT.hudText);
        Game.CLIENT.field_1690.field_1842 = false;
        TemperatureConfig.get().hudEnabled = false;
        frame(player, -3f);
        assertEquals(List.of(), Game.CLIENT.hudText);
    }

    @Test
    void feelingAndColourBands() {
        class_3222 player = Game.reset("minecraft:plains", 6000, 1)[0];
        // Effects, number and season are off, so hudText.get(0) holds only the feeling word and
        // the pixel holds only text colour.
        TemperatureConfig.get().screenEffects = false;
        TemperatureConfig.get().showTemperatureNumber = false;
        TemperatureConfig.get().showSeason = false;
        // Each row is {felt, label, RGB}; 0 is still "Frio" while 0.1 is "Fresco", and 45 is still
        // "Muito Quente" while 45.1 is "Escaldante", so each band includes its upper bound.
        Object[][] bands = {{-20f, "Congelando", 0x3377FF}, {-10f, "Muito Frio", 0x5599FF}, {0f, "Frio", 0x99DDFF},
                {0.1f, "Fresco", 0xCCEEFF}, {20f, "Agradável", 0xFFFFFF}, {28f, "Morno", 0xFFDD88},
                {36f, "Quente", 0xFFAA33}, {45f, "Muito Quente", 0xFF6622}, {45.1f, "Escaldante", 0xFF3333}};
        for (Object[] band : bands) {
            BufferedImage image = frame(player, (float) band[0]);
            assertEquals(band[1], Game.CLIENT.hudText.get(0), "temp " + band[0]);
            // getRGB returns a fully opaque ARGB value, so the expected RGB gets the 0xFF000000
            // alpha bits added.
            assertEquals(0xFF000000 | (int) band[2], image.getRGB(7, 20), "temp " + band[0]);
        }
        TemperatureConfig.get().language = "es";
        frame(player, 50f);
        assertEquals("Abrasador", Game.CLIENT.hudText.get(0));
        TemperatureConfig.get().language = "en_us";
        frame(player, 10f);
        assertEquals("Chilly", Game.CLIENT.hudText.get(0));
    }

    @Test
    void screenEffectBandsDrawAtTheEdges() {
        class_3222 player = Game.reset("minecraft:plains", 6000, 1)[0];
        for (float mild : new float[] {-5f, 15f, 32f}) {
            // Pixel (0, 120) is on the left edge; at -5, 15 and 32 it stays fully transparent, so
            // mild readings draw no overlay.
            assertEquals(0, frame(player, mild).getRGB(0, 120), "temp " + mild);
        }
        int[] cold = rgba(frame(player, -10f).getRGB(0, 120));
        // Cold shows a visible overlay that is bluer than it is red.
        assertTrue(cold[3] > 0 && cold[2] > cold[0], "cold " + List.of(cold[0], cold[1], cold[2], cold[3]));
        int[] freezing = rgba(frame(player, -30f).getRGB(0, 120));
        // Freezing is more opaque than cold and still blue-leaning.
        assertTrue(freezing[3] > cold[3] && freezing[2] > freezing[0]);
        int[] hot = rgba(frame(player, 40f).getRGB(0, 120));
        assertTrue(hot[3] > 0 && hot[0] > hot[2], "hot");
        int[] blackout = rgba(frame(player, 50f).getRGB(0, 120));
        // At 50 the overlay is more opaque than at 40 but less red, so it darkens rather than
        // reddens further.
        assertTrue(blackout[3] > hot[3] && blackout[0] < hot[0], "blackout");

        TemperatureConfig.get().screenEffects = false;
        assertEquals(0, frame(player, -30f).getRGB(0, 120));
    }

    @Test
    void modMenuOpensTheConfigScreenAndSavingWritesTheConfig() throws Exception {
        Game.reset("minecraft:plains", 6000, 0);
        // The first "modmenu" entrypoint supplies the factory; null is passed as the parent
        // screen.
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        ClothConfigScreen screen = (ClothConfigScreen) api.getModConfigScreenFactory().create(null);
        assertEquals(List.of("HUD", "Efeitos", "Idioma"),
                screen.getCategories().stream().map(c -> c.getCategoryKey().getString()).toList());
        ConfigCategory hud = screen.getCategories().get(0);
        assertEquals("HUD Ativado", hud.getEntries().get(0).getFieldName().getString());
        // Clicking the first HUD entry and the first language entry only changes what the screen
        // shows; the config keeps hudEnabled true until saveAll.
        hud.getEntries().get(0).click();
        screen.getCategories().get(2).getEntries().get(0).click();
        assertEquals("English (US)", screen.getCategories().get(2).getEntries().get(0).getDisplayedValue().getString());
        assertTrue(TemperatureConfig.get().hudEnabled);

        // saveAll applies both edits to TemperatureConfig and writes them to temperature_mod.json.
        screen.saveAll();
        assertFalse(TemperatureConfig.get().hudEnabled);
        assertEquals("en_us", TemperatureConfig.get().language);
        String saved = Files.readString(FabricLoader.getInstance().getConfigDir().resolve("temperature_mod.json"));
        assertTrue(saved.contains("\"hudEnabled\": false") && saved.contains("\"language\": \"en_us\""), saved);
    }

    @Test
    void datagenCreatesOneEmptyPack() {
        FabricDataGenerator generator = new FabricDataGenerator();
        // Every "fabric-datagen" entrypoint registers into one shared generator; the mod must add
        // exactly one pack with no providers, and running it must return 0.
        for (DataGeneratorEntrypoint entrypoint
                : FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
            entrypoint.onInitializeDataGenerator(generator);
        }
        assertEquals(1, generator.getPacks().size());
        assertTrue(generator.getPacks().get(0).providers.isEmpty());
        assertEquals(0, generator.run());
    }
}
