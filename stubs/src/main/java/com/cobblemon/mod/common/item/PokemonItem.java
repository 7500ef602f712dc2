// Stand-in for Cobblemon's PokemonItem.
package com.cobblemon.mod.common.item;

import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.*;

public class PokemonItem extends class_1792 {

    public static final PokemonItem ITEM = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("cobblemon", "pokemon_model"), new PokemonItem());

    public static class_1799 from(Pokemon pokemon) {
        class_1799 stack = new class_1799(ITEM, 1);
        stack.method_57379(class_9334.field_49631, pokemon.getDisplayName());
        return stack;
    }
}
