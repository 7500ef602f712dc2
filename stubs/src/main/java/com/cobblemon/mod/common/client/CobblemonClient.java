// Stand-in for Cobblemon's CobblemonClient object; its battle belongs to the client at work (class_310.method_1551).
package com.cobblemon.mod.common.client;

import com.cobblemon.mod.common.client.battle.ClientBattle;
import com.cobblemon.mod.common.client.storage.ClientStorageManager;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_310;

public final class CobblemonClient {

    public static final CobblemonClient INSTANCE = new CobblemonClient();

    private final ClientStorageManager storage = new ClientStorageManager();
    /**
     * Keyed by the current client so each simulated player keeps its own battle, whereas Cobblemon
     * holds a single battle field.
     */
    private final Map<class_310, ClientBattle> battles = new WeakHashMap<>();

    public ClientStorageManager getStorage() { return storage; }
    public ClientBattle getBattle() { return battles.get(class_310.method_1551()); }
    public void setBattle(ClientBattle battle) { battles.put(class_310.method_1551(), battle); }
    public void endBattle() { battles.remove(class_310.method_1551()); }
}
