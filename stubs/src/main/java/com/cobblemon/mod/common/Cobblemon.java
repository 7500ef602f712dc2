// Stand-in for Cobblemon's Cobblemon object.
package com.cobblemon.mod.common;

import com.cobblemon.mod.common.api.storage.PokemonStoreManager;

public final class Cobblemon {

    public static final Cobblemon INSTANCE = new Cobblemon();
    public static CobblemonImplementation implementation;

    private final PokemonStoreManager storage = new PokemonStoreManager();

    public PokemonStoreManager getStorage() { return storage; }
}
