// Stand-in for LibGui's InputResult.
package io.github.cottonmc.cotton.gui.widget.data;

public enum InputResult {
    PROCESSED,
    IGNORED
}
