// Stand-in for Cobblemon's MoveSet.
package com.cobblemon.mod.common.api.moves;

import java.util.*;

public class MoveSet implements Iterable<Move> {

    private final List<Move> moves = new ArrayList<>();

    /**
     * Appends with no limit, unlike Cobblemon's set of four move slots.
     */
    public void add(Move move) { moves.add(move); }
    @Override
    public Iterator<Move> iterator() { return moves.iterator(); }
}
