// Stand-in for Cobblemon's Nature.
package com.cobblemon.mod.common.pokemon;

public class Nature {

    private final String name;

    public Nature(String name) { this.name = name; }
    /**
     * Gives a String, while Cobblemon's Nature name is an Identifier.
     */
    public String getName() { return name; }
    public String getDisplayName() { return "cobblemon.nature." + name; }
}
