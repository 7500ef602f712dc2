// Stand-in for Cobblemon's PlayerPartyStore.
package com.cobblemon.mod.common.api.storage.party;

import com.cobblemon.mod.common.pokemon.Pokemon;

public class PlayerPartyStore {

    private final Pokemon[] slots = new Pokemon[6];

    public Pokemon get(int position) { return position >= 0 && position < slots.length ? slots[position] : null; }

    /**
     * Only fills the first empty slot; Cobblemon's store also records the Pokémon's place and
     * sends updates.
     */
    public boolean add(Pokemon pokemon) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                slots[i] = pokemon;
                return true;
            }
        }
        return false;
    }

    public boolean remove(Pokemon pokemon) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null && slots[i].getUuid().equals(pokemon.getUuid())) {
                slots[i] = null;
                return true;
            }
        }
        return false;
    }
}
