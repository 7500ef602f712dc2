// Stand-in for Cobblemon's Move.
package com.cobblemon.mod.common.api.moves;

import net.minecraft.*;

public class Move {

    private final String name;

    public Move(String name) { this.name = name; }
    public String getName() { return name; }
    /**
     * Gives the move's name as literal text, where Cobblemon gives a translated name.
     */
    public class_5250 getDisplayName() { return class_2561.method_43470(name); }
}
