// Stand-in for Cobblemon's ClientStorageManager.
package com.cobblemon.mod.common.client.storage;

import net.minecraft.class_310;

public class ClientStorageManager {

    /**
     * Builds a new party view on each call, where Cobblemon keeps one.
     */
    public ClientParty getMyParty() { return new ClientParty(class_310.method_1551().field_1724.method_5667()); }
}
