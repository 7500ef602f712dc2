// Stand-in for LibGui's WPlainPanel.
package io.github.cottonmc.cotton.gui.widget;

public class WPlainPanel extends WPanel {

    public void add(WWidget widget, int x, int y) {
        attach(widget);
        widget.setLocation(insets.left() + x, insets.top() + y);
        expandToFit(widget);
    }

    public void add(WWidget widget, int x, int y, int width, int height) {
        if (widget.canResize()) widget.setSize(width, height);
        add(widget, x, y);
    }

    @Override
    public void layout() {
        super.layout();
        for (WWidget child : children) expandToFit(child);
    }
}
