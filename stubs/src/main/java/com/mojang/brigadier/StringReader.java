// Stand-in for Brigadier's StringReader.
package com.mojang.brigadier;

public class StringReader {

    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }

    /**
     * Stops only at a space, while Brigadier also stops at any character not allowed unquoted.
     */
    public String readUnquotedString() {
        int start = cursor;
        while (cursor < string.length() && string.charAt(cursor) != ' ') cursor++;
        return string.substring(start, cursor);
    }
}
