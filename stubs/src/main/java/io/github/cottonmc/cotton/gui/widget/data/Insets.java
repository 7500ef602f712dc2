// Stand-in for LibGui's Insets.
package io.github.cottonmc.cotton.gui.widget.data;

public record Insets(int top, int left, int bottom, int right) {

    public static final Insets NONE = new Insets(0, 0, 0, 0);
}
