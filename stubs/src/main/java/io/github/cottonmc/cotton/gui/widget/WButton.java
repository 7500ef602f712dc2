// Stand-in for LibGui's WButton.
package io.github.cottonmc.cotton.gui.widget;

import io.github.cottonmc.cotton.gui.widget.data.InputResult;
import io.github.cottonmc.cotton.gui.widget.icon.Icon;

import net.minecraft.*;

public class WButton extends WWidget {

    private class_2561 label;
    private Icon icon;
    private int iconSize = 16;
    private boolean enabled = true;
    private Runnable onClick;

    public WButton(class_2561 label) { this.label = label; }
    public WButton(Icon icon) { this.icon = icon; }

    @Override
    public void paint(class_332 context, int x, int y, int mouseX, int mouseY) {
        String sprite = !enabled ? "widget/button_disabled" : isWithinBounds(mouseX, mouseY) ? "widget/button_highlighted" : "widget/button";
        context.method_52706(class_2960.method_60656(sprite), x, y, getWidth(), getHeight());
        if (icon != null) icon.paint(context, x + (getWidth() - iconSize) / 2, y + (getHeight() - iconSize) / 2, iconSize);
        if (label != null) context.method_51439(class_310.method_1551().field_1772, label, x + getWidth() / 2, y + (getHeight() - 8) / 2, 0xFFFFFF, true);
    }

    /**
     * Returns PROCESSED even while disabled and plays no sound, whereas LibGui plays the button
     * click sound and ignores clicks on a disabled button.
     */
    @Override
    public InputResult onClick(int x, int y, int button) {
        if (enabled && onClick != null) onClick.run();
        return InputResult.PROCESSED;
    }

    public WButton setLabel(class_2561 label) {
        this.label = label;
        return this;
    }

    public WButton setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public WButton setIconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public WButton setOnClick(Runnable onClick) {
        this.onClick = onClick;
        return this;
    }
}
