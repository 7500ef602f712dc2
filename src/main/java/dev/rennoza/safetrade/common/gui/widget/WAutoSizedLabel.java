/*
 * Shows text as a label whose size is computed once, at construction, from the text's character
 * count. Its height is fixed at 10 and its width is ceil(length * 7.3), so "abc" gives ceil(21.9)
 * = 22.
 */
package dev.rennoza.safetrade.common.gui.widget;

import io.github.cottonmc.cotton.gui.widget.WDynamicLabel;

import java.util.function.Supplier;

public class WAutoSizedLabel extends WDynamicLabel {

    public WAutoSizedLabel(String text) {
        super(() -> text);
        this.setSize((int)Math.ceil(text.length() * 7.3), 10);
    }

    public WAutoSizedLabel(Supplier<String> text) {
        super(text);
        // The supplier is read once here, so later changes to its text do not resize the label.
        this.setSize((int)Math.ceil(text.get().length() * 7.3), 10);
    }

    @Override
    public boolean canResize() {
        return false;
    }

    /**
     * Writes the size fields directly instead of calling the parent's setSize.
     */
    @Override
    public void setSize(int x, int y) {
        this.width = x;
        this.height = y;
    }

    /**
     * Uses the one color for both arguments of the two-color setter.
     */
    public void setColor(int color) {
        this.setColor(color, color);
    }
}
