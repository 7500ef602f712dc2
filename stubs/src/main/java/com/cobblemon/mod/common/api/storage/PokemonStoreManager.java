// Stand-in for Cobblemon's PokemonStoreManager.
package com.cobblemon.mod.common.api.storage;

import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;

import java.util.*;

import net.minecraft.class_5455;

public class PokemonStoreManager {

    private final Map<UUID, PlayerPartyStore> parties = new HashMap<>();

    public PlayerPartyStore getParty(UUID playerId, class_5455 registryAccess) {
        // Ignores the registry argument and makes an empty party in memory, where Cobblemon loads
        // the player's saved party.
        return parties.computeIfAbsent(playerId, ignored -> new PlayerPartyStore());
    }
}
