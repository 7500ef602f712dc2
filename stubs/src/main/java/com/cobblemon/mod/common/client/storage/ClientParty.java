// Stand-in for Cobblemon's ClientParty.
package com.cobblemon.mod.common.client.storage;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.UUID;

public class ClientParty {

    private final UUID player;

    public ClientParty(UUID player) { this.player = player; }
    /**
     * Reads the server-side store directly, not party data synced to the client.
     */
    public Pokemon get(int index) { return Cobblemon.INSTANCE.getStorage().getParty(player, null).get(index); }
}
