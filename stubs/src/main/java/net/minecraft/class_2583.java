// Stand-in for Minecraft's Style.
package net.minecraft;

/**
 * Holds only color, italic and hover event, unlike Minecraft's fuller Style.
 */
public record class_2583(String color, Boolean italic, class_2568 hoverEvent) {

    public static final class_2583 field_24360 = new class_2583(null, null, null);

    public class_2583 method_10977(class_124 color) { return new class_2583(color.name, italic, hoverEvent); }

    public class_2583 method_36139(int rgb) {
        return new class_2583(String.format("#%06x", rgb & 0xFFFFFF), italic, hoverEvent);
    }

    public class_2583 method_10978(Boolean italic) { return new class_2583(color, italic, hoverEvent); }
    public class_2583 method_10949(class_2568 hoverEvent) { return new class_2583(color, italic, hoverEvent); }
}
