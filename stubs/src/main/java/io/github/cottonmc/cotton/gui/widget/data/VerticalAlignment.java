// Stand-in for LibGui's VerticalAlignment.
package io.github.cottonmc.cotton.gui.widget.data;

public enum VerticalAlignment {
    TOP,
    CENTER,
    BOTTOM
}
