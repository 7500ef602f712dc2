// Stand-in for Fabric Loader's ModInitializer (entrypoint "main").
package net.fabricmc.api;

public interface ModInitializer {

    void onInitialize();
}
