/*
 * Connects the temperature mod to the server. At initialization it registers player event
 * handling, the weather sync packet, the /temperature command tree, a per-tick listener and a
 * disconnect listener. On each server tick WeatherSystem advances once, then each player gets two
 * timed tasks: frost and mist flags are sent when field_6012 is a multiple of 20, and a smoothed
 * felt temperature is computed and applied when it is a multiple of 10. Commands either change the
 * shared TemperatureConfig instance and save it to disk at once, or call into SeasonalCycle and
 * WeatherSystem without touching the config file.
 */
package org.alsator.temperature_mod;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1959;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_6880;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.alsator.temperature_mod.data.PlayerTemperatureData;
import org.alsator.temperature_mod.debug.TemperatureLogger;
import org.alsator.temperature_mod.effect.TemperatureEffects;
import org.alsator.temperature_mod.event.PlayerEventHandler;
import org.alsator.temperature_mod.network.WeatherSyncPacket;
import org.alsator.temperature_mod.system.SeasonalCycle;
import org.alsator.temperature_mod.system.TemperatureSystem;
import org.alsator.temperature_mod.system.WeatherSystem;

/**
 * Holds no instance fields, so everything onInitialize sets up lives in static state of the
 * classes it calls.
 */
public class Temperature_mod implements ModInitializer {

    /**
     * Doubles as the SLF4J logger name on the next line, so lines written through LOGGER carry
     * this id.
     */
    public static final String MOD_ID = "temperature_mod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Runs once; apart from the log line it only registers callbacks, and none of the tick,
     * disconnect or command code below runs until the server fires those events.
     */
    @Override
    public void onInitialize() {
        LOGGER.info("Temperature Mod iniciado!");

        PlayerEventHandler.register();
        // Registered before the tick listener exists, so the packet is set up before any
        // WeatherSyncPacket.send in that listener can run.
        WeatherSyncPacket.register();
        registerCommands();

        // Fires at the end of every server tick. WeatherSystem.tick is called once, before the
        // player loop, so all players in the same tick read weather modifiers after the same
        // update.
        ServerTickEvents.END_SERVER_TICK.register((server) -> {
            WeatherSystem.tick(server);
            // Each player is tested against its own field_6012, so players whose counters differ
            // hit the 20- and 10-tick branches on different server ticks rather than all at once.
            for (class_3222 player : server.method_3760().method_14571()) {

                // A cada segundo: sincroniza geada/névoa com o cliente
                if (player.field_6012 % 20 == 0) {
                    // worldTime and the biome at the player's method_24515() position are taken
                    // from the player's own world, and getFrostModifier needs both.
                    long worldTime = player.method_37908().method_8532();
                    class_6880<class_1959> biome =
                            player.method_37908().method_23753(player.method_24515());
                    // The && short-circuits: while WeatherSystem is disabled, getFrostModifier is
                    // not called and hasFrost is false. Otherwise any nonzero modifier counts,
                    // whatever its sign.
                    boolean hasFrost = WeatherSystem.isEnabled() &&
                            WeatherSystem.getFrostModifier(worldTime, biome) != 0f;
                    // The threshold is strict. A forced cold microclimate of -8 gives true,
                    // exactly -3 gives false, and a forced +8 gives false. As with frost, a
                    // disabled WeatherSystem makes this false without calling the modifier.
                    boolean hasMist = WeatherSystem.isEnabled() &&
                            WeatherSystem.getMicroclimateModifier(player.method_5667()) < -3f;
                    // Sent on every 20th tick even when both flags are false, so the client also
                    // gets a false after frost or mist ends.
                    WeatherSyncPacket.send(player, hasFrost, hasMist);
                }

                // Multiples of 20 are also multiples of 10, so on those ticks the sync block above
                // runs first and then this one. For example, 40 runs both, 30 runs only this
                // block, and 25 runs neither.
                if (player.field_6012 % 10 == 0) {
                    // The target is recomputed from scratch each time. Only getSmoothed carries
                    // state across calls, keyed by the player's method_5667() id.
                    float target = TemperatureSystem.calculateTarget(player);
                    float felt   = PlayerTemperatureData.getSmoothed(player.method_5667(), target);

                    // Effects get the smoothed value only. The logger gets both target and felt,
                    // so its output can show how far the smoothing lags behind the target.
                    TemperatureEffects.applyEffects(player, felt);
                    TemperatureLogger.tick(player, target, felt);
                }
            }
        });

        // Clears the per-player entries in PlayerTemperatureData, WeatherSystem and
        // TemperatureLogger using the same method_5667() id that the tick loop and the
        // microclimate commands pass in.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            PlayerTemperatureData.removeModifiers(handler.field_14140.method_5667());
            WeatherSystem.removePlayer(handler.field_14140.method_5667());
            TemperatureLogger.close(handler.field_14140.method_5667());
        });
    }

    // ── Registro de comandos ───────────────────────────────────────────────────

    private void registerCommands() {
        // Everything hangs under a single literal root, "temperature". Each requires(...) sits on
        // a subcommand node, and Brigadier does not reach a child node whose parent fails its
        // requirement. So on/off, set, wave and microclimate share the check of the node above
        // them, while "config" and "status" have none.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // What changes settings, the season or the weather needs operator level 2; status is open to all.
            dispatcher.register(class_2170.method_9247("temperature")

                    // /temperature config hud on|off
                    // Liga ou desliga o HUD principal de temperatura inteiro.
                    .then(class_2170.method_9247("config")
                            .then(class_2170.method_9247("hud").requires(source -> source.method_9259(2))
                                    .then(class_2170.method_9247("on").executes(ctx -> {
                                        // Edits the one shared instance from get(), and save()
                                        // then writes the whole instance, so every field goes to
                                        // disk. If the write fails, save only prints to stderr:
                                        // the change stays in memory and the chat line below still
                                        // reports success.
                                        TemperatureConfig.get().hudEnabled = true;
                                        TemperatureConfig.save();
                                        // The "§a" and "§c" prefixes are Minecraft formatting
                                        // codes that color the reply green for on and red for off.
                                        // The text is built inside a supplier passed to
                                        // method_9226.
                                        ctx.getSource().method_9226(() -> class_2561.method_43470("§aHUD ativado."), false);
                                        // Returning 1 marks success for Brigadier. Only the
                                        // microclimate branches ever return 0.
                                        return 1;
                                    }))
                                    .then(class_2170.method_9247("off").executes(ctx -> {
                                        TemperatureConfig.get().hudEnabled = false;
                                        TemperatureConfig.save();
                                        ctx.getSource().method_9226(() -> class_2561.method_43470("§cHUD desativado."), false);
                                        return 1;
                                    }))
                            )

                            // /temperature config feeling on|off
                            // Liga ou desliga a sensação térmica.
                            .then(class_2170.method_9247("feeling").requires(source -> source.method_9259(2))
                                    .then(class_2170.method_9247("on").executes(ctx -> {
                                        // Same pattern as the HUD toggle: set the showFeeling flag
                                        // on the shared instance, save, then confirm.
                                        TemperatureConfig.get().showFeeling = true;
                                        TemperatureConfig.save();
                                        ctx.getSource().method_9226(() -> class_2561.method_43470("§aSensação térmica ativada."), false);
                                        return 1;
                                    }))
                                    .then(class_2170.method_9247("off").executes(ctx -> {
                                        TemperatureConfig.get().showFeeling = false;
                                        TemperatureConfig.save();
                                        ctx.getSource().method_9226(() -> class_2561.method_43470("§cSensação térmica desativada."), false);
                                        return 1;
                                    }))
                            )

                            // /temperature config season on|off
                            // Liga ou desliga o HUD de estação do ano.
                            .then(class_2170.method_9247("season").requires(source -> source.method_9259(2))
                                    .then(class_2170.method_9247("on").executes(ctx -> {
                                        // Only flips the showSeason display flag. The "set" branch
                                        // below is separate and does not read or change this flag.
                                        TemperatureConfig.get().showSeason = true;
                                        TemperatureConfig.save();
                                        ctx.getSource().method_9226(() -> class_2561.method_43470("§aEstação ativada."), false);
                                        return 1;
                                    }))
                                    .then(class_2170.method_9247("off").executes(ctx -> {
                                        TemperatureConfig.get().showSeason = false;
                                        TemperatureConfig.save();
                                        ctx.getSource().method_9226(() -> class_2561.method_43470("§cEstação desativada."), false);
                                        return 1;
                                    }))

                                    // /temperature config season set <season>
                                    // Força uma estação específica (ignora calendário automático).
                                    .then(class_2170.method_9247("set")
                                            .then(class_2170.method_9247("spring").executes(ctx -> {
                                                // The forced season is held by SeasonalCycle, and
                                                // this branch never calls TemperatureConfig.save.
                                                // status detects it through hasForcedSeason and tags
                                                // the season name as forced.
                                                SeasonalCycle.setForcedSeason(SeasonalCycle.Season.SPRING);
                                                ctx.getSource().method_9226(() -> class_2561.method_43470("§aEstação forçada: Primavera."), false);
                                                return 1;
                                            }))
                                            .then(class_2170.method_9247("summer").executes(ctx -> {
                                                SeasonalCycle.setForcedSeason(SeasonalCycle.Season.SUMMER);
                                                ctx.getSource().method_9226(() -> class_2561.method_43470("§aEstação forçada: Verão."), false);
                                                return 1;
                                            }))
                                            .then(class_2170.method_9247("autumn").executes(ctx -> {
                                                SeasonalCycle.setForcedSeason(SeasonalCycle.Season.AUTUMN);
                                                ctx.getSource().method_9226(() -> class_2561.method_43470("§aEstação forçada: Outono."), false);
                                                return 1;
                                            }))
                                            .then(class_2170.method_9247("winter").executes(ctx -> {
                                                SeasonalCycle.setForcedSeason(SeasonalCycle.Season.WINTER);
                                                ctx.getSource().method_9226(() -> class_2561.method_43470("§aEstação forçada: Inverno."), false);
                                                return 1;
                                            }))
                                            .then(class_2170.method_9247("auto").executes(ctx -> {
                                                // Clears any forced season, so getSeason goes back
                                                // to deriving the season from world time.
                                                SeasonalCycle.clearForcedSeason();
                                                ctx.getSource().method_9226(() -> class_2561.method_43470("§aEstação voltou ao ciclo automático."), false);
                                                return 1;
                                            }))
                                    )
                            )

                            // /temperature config daynight on|off
                            // Liga ou desliga o HUD de dia/noite.
                            .then(class_2170.method_9247("daynight").requires(source -> source.method_9259(2))
                                    .then(class_2170.method_9247("on").executes(ctx -> {
                                        // Same save-and-confirm pattern, applied to showDayNight.
                                        TemperatureConfig.get().showDayNight = true;
                                        TemperatureConfig.save();
                                        ctx.getSource().method_9226(() -> class_2561.method_43470("§aDia/Noite ativado."), false);
                                        return 1;
                                    }))
                                    .then(class_2170.method_9247("off").executes(ctx -> {
                                        TemperatureConfig.get().showDayNight = false;
                                        TemperatureConfig.save();
                                        ctx.getSource().method_9226(() -> class_2561.method_43470("§cDia/Noite desativado."), false);
                                        return 1;
                                    }))
                            )

                            // /temperature config effects on|off
                            // Liga ou desliga os efeitos de tela.
                            .then(class_2170.method_9247("effects").requires(source -> source.method_9259(2))
                                    .then(class_2170.method_9247("on").executes(ctx -> {
                                        // Same save-and-confirm pattern, applied to screenEffects.
                                        TemperatureConfig.get().screenEffects = true;
                                        TemperatureConfig.save();
                                        ctx.getSource().method_9226(() -> class_2561.method_43470("§aEfeitos de tela ativados."), false);
                                        return 1;
                                    }))
                                    .then(class_2170.method_9247("off").executes(ctx -> {
                                        TemperatureConfig.get().screenEffects = false;
                                        TemperatureConfig.save();
                                        ctx.getSource().method_9226(() -> class_2561.method_43470("§cEfeitos de tela desativados."), false);
                                        return 1;
                                    }))
                            )

                            // /temperature config weather on|off
                            // Liga ou desliga o sistema de eventos climáticos.
                            .then(class_2170.method_9247("weather").requires(source -> source.method_9259(2))
                                    .then(class_2170.method_9247("on").executes(ctx -> {
                                        // The enabled state goes to WeatherSystem, not to
                                        // TemperatureConfig, and nothing is saved here. Turning it
                                        // off makes the tick loop send false for both frost and
                                        // mist on the next 20-tick sync.
                                        WeatherSystem.setEnabled(true);
                                        ctx.getSource().method_9226(() -> class_2561.method_43470("§aEventos climáticos ativados."), false);
                                        return 1;
                                    }))
                                    .then(class_2170.method_9247("off").executes(ctx -> {
                                        WeatherSystem.setEnabled(false);
                                        ctx.getSource().method_9226(() -> class_2561.method_43470("§cEventos climáticos desativados."), false);
                                        return 1;
                                    }))

                                    // /temperature config weather wave heat|cold|clear
                                    // Força uma onda climática especial.
                                    .then(class_2170.method_9247("wave")
                                            .then(class_2170.method_9247("heat").executes(ctx -> {
                                                // The wave type goes straight to
                                                // WeatherSystem.forceWave. The duration in the reply
                                                // text is only a message string and is not passed to
                                                // the call.
                                                WeatherSystem.forceWave(WeatherSystem.WaveType.HEAT);
                                                ctx.getSource().method_9226(() -> class_2561.method_43470("§aOnda de calor forçada por 7 dias."), false);
                                                return 1;
                                            }))
                                            .then(class_2170.method_9247("cold").executes(ctx -> {
                                                WeatherSystem.forceWave(WeatherSystem.WaveType.COLD);
                                                ctx.getSource().method_9226(() -> class_2561.method_43470("§aOnda de frio forçada por 7 dias."), false);
                                                return 1;
                                            }))
                                            .then(class_2170.method_9247("clear").executes(ctx -> {
                                                // Removal is done by forcing WaveType.NONE, so
                                                // status will show "onda: none" afterwards.
                                                WeatherSystem.forceWave(WeatherSystem.WaveType.NONE);
                                                ctx.getSource().method_9226(() -> class_2561.method_43470("§aOnda climática removida."), false);
                                                return 1;
                                            }))
                                    )

                                    // /temperature config weather microclimate heat|cold|clear
                                    // Força ou remove o microclima do jogador (±8°C).
                                    .then(class_2170.method_9247("microclimate")
                                            .then(class_2170.method_9247("heat").executes(ctx -> {
                                                // method_44023 can return null here, and that case
                                                // is guarded. The branch then returns 0 and changes
                                                // nothing.
                                                class_3222 player = ctx.getSource().method_44023();
                                                if (player == null) return 0;
                                                // Stored under the sender's own id, so it only
                                                // affects the player who ran the command. The tick
                                                // loop reads it back through getMicroclimateModifier
                                                // with the same id.
                                                WeatherSystem.forceMicroclimate(player.method_5667(), 8f);
                                                ctx.getSource().method_9226(() -> class_2561.method_43470("§aMicroclima de calor forçado (+8°C)."), false);
                                                return 1;
                                            }))
                                            .then(class_2170.method_9247("cold").executes(ctx -> {
                                                class_3222 player = ctx.getSource().method_44023();
                                                if (player == null) return 0;
                                                // -8 is below the -3 mist threshold in the tick
                                                // loop, so while weather is enabled this player's
                                                // next sync reports mist.
                                                WeatherSystem.forceMicroclimate(player.method_5667(), -8f);
                                                ctx.getSource().method_9226(() -> class_2561.method_43470("§aMicroclima de frio forçado (-8°C)."), false);
                                                return 1;
                                            }))
                                            .then(class_2170.method_9247("clear").executes(ctx -> {
                                                class_3222 player = ctx.getSource().method_44023();
                                                if (player == null) return 0;
                                                // Clearing passes 0 instead of removing the entry. 0
                                                // is not below -3, so the mist flag goes false.
                                                WeatherSystem.forceMicroclimate(player.method_5667(), 0f);
                                                ctx.getSource().method_9226(() -> class_2561.method_43470("§aMicroclima removido."), false);
                                                return 1;
                                            }))
                                    )
                            )

                            // /temperature config language pt_br|en_us|es
                            // Muda o idioma das mensagens do mod.
                            .then(class_2170.method_9247("language").requires(source -> source.method_9259(2))
                                    .then(class_2170.method_9247("pt_br").executes(ctx -> {
                                        // Stores one of three literal strings exactly as typed.
                                        // The confirmation messages are fixed text in each target
                                        // language and do not read this field.
                                        TemperatureConfig.get().language = "pt_br";
                                        TemperatureConfig.save();
                                        ctx.getSource().method_9226(() -> class_2561.method_43470("§aIdioma: Português (BR)."), false);
                                        return 1;
                                    }))
                                    .then(class_2170.method_9247("en_us").executes(ctx -> {
                                        TemperatureConfig.get().language = "en_us";
                                        TemperatureConfig.save();
                                        ctx.getSource().method_9226(() -> class_2561.method_43470("§aLanguage: English (US)."), false);
                                        return 1;
                                    }))
                                    .then(class_2170.method_9247("es").executes(ctx -> {
                                        TemperatureConfig.get().language = "es";
                                        TemperatureConfig.save();
                                        ctx.getSource().method_9226(() -> class_2561.method_43470("§aIdioma: Español."), false);
                                        return 1;
                                    }))
                            )

                            // /temperature config status
                            .then(class_2170.method_9247("status").executes(ctx -> {
                                // Takes one snapshot of the shared config for the whole report.
                                // The season is computed from the method_8532() value of the
                                // source's method_9225(), not from any player's world.
                                TemperatureConfig cfg = TemperatureConfig.get();
                                SeasonalCycle.Season season = SeasonalCycle.getSeason(
                                        ctx.getSource().method_9225().method_8532());
                                // Enum names are lowercased for display. For example, a forced
                                // SUMMER shows "(summer [forçada])" and a WaveType.NONE wave shows
                                // "onda: none". The language field is printed as stored, such as
                                // "pt_br".
                                ctx.getSource().method_9226(() -> class_2561.method_43470(
                                        "§6=== Temperature Config ===\n" +
                                        "§fHUD: "        + (cfg.hudEnabled        ? "§aon" : "§coff") + "\n" +
                                        "§fSensação: "   + (cfg.showFeeling       ? "§aon" : "§coff") + "\n" +
                                        "§fEstação: "    + (cfg.showSeason        ? "§aon" : "§coff") +
                                        " §7(" + season.name().toLowerCase() +
                                        (SeasonalCycle.hasForcedSeason() ? " §e[forçada]" : "") + "§7)\n" +
                                        "§fDia/Noite: "  + (cfg.showDayNight      ? "§aon" : "§coff") + "\n" +
                                        "§fEfeitos: "    + (cfg.screenEffects     ? "§aon" : "§coff") + "\n" +
                                        "§fClima: "      + (WeatherSystem.isEnabled() ? "§aon" : "§coff") +
                                        " §7(onda: " + WeatherSystem.getCurrentWave().name().toLowerCase() + "§7)\n" +
                                        "§fIdioma: §e" + cfg.language
                                ), false);
                                // The report only reads state, so it needs no requires(...) and
                                // returns success for any sender.
                                return 1;
                            }))
                    )
            );
        });
    }
}
