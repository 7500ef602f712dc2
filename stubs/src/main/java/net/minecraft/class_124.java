// Stand-in for Minecraft's Formatting.
package net.minecraft;

/**
 * Eight colours with a name only, where Minecraft's Formatting has every code.
 */
public enum class_124 {
    field_1080("gray"),
    field_1063("dark_gray"),
    field_1075("aqua"),
    field_1060("green"),
    field_1061("red"),
    field_1076("light_purple"),
    field_1054("yellow"),
    field_1068("white");

    final String name;

    class_124(String name) { this.name = name; }
}
