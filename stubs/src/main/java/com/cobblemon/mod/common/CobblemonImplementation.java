// Stand-in for Cobblemon's CobblemonImplementation.
package com.cobblemon.mod.common;

import net.minecraft.server.MinecraftServer;

@FunctionalInterface
public interface CobblemonImplementation {

    /**
     * Cobblemon's interface declares many more members; server() is the only one here.
     */
    MinecraftServer server();
}
