// Stand-in for Cobblemon's PokemonStats.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.pokemon.stats.Stat;
import com.cobblemon.mod.common.api.pokemon.stats.Stats;

import java.util.Arrays;
import java.util.List;

public abstract class PokemonStats {

    private final int[] values = new int[6];

    public int getOrDefault(Stat stat) {
        int index = ((Stats) stat).ordinal();
        return index < values.length ? values[index] : 0;
    }

    /**
     * Only the first six Stats fit: EVASION or ACCURACY throws here, and any non-Stats stat fails
     * the cast, unlike Cobblemon's map-backed stats.
     */
    public void set(Stat stat, int value) { values[((Stats) stat).ordinal()] = value; }
    List<Integer> toList() { return Arrays.stream(values).boxed().toList(); }
    void fromList(List<?> list) { for (int i = 0; i < values.length; i++) values[i] = ((Number) list.get(i)).intValue(); }
}
