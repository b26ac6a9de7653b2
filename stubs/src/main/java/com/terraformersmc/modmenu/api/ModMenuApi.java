// Stand-in for Mod Menu's entrypoint type.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    /**
     * Abstract here; in Mod Menu this is a default method whose factory returns no screen.
     */
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
