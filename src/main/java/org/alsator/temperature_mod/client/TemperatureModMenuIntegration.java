/*
 * Gives Mod Menu a factory that opens TemperatureConfigScreen, passing the screen Mod Menu
 * supplies as its parent.
 */
package org.alsator.temperature_mod.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class TemperatureModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> TemperatureConfigScreen.create(parent);
    }
}
