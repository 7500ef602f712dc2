// Stand-in for Cobblemon's IVs.
package com.cobblemon.mod.common.pokemon;

import kotlin.ranges.IntRange;

public class IVs extends PokemonStats {

    public IntRange getAcceptableRange() { return new IntRange(0, 31); }
}
