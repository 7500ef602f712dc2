// Stand-in for Cobblemon's Ability.
package com.cobblemon.mod.common.api.abilities;

public class Ability {

    private final String name;

    /**
     * Built from a bare name in this stub, unlike Cobblemon, whose Ability is built from an
     * ability template and takes its name from it.
     */
    public Ability(String name) { this.name = name; }
    public String getName() { return name; }
}
