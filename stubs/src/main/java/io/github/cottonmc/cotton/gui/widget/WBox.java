// Stand-in for LibGui's WBox.
package io.github.cottonmc.cotton.gui.widget;

import io.github.cottonmc.cotton.gui.widget.data.Axis;
import io.github.cottonmc.cotton.gui.widget.data.HorizontalAlignment;
import io.github.cottonmc.cotton.gui.widget.data.VerticalAlignment;

public class WBox extends WPanel {

    private final Axis axis;
    private int spacing = 4;
    private HorizontalAlignment horizontalAlignment = HorizontalAlignment.LEFT;
    private VerticalAlignment verticalAlignment = VerticalAlignment.TOP;

    public WBox(Axis axis) { this.axis = axis; }

    public void add(WWidget widget, int width, int height) {
        attach(widget);
        if (widget.canResize()) widget.setSize(width, height);
    }

    public void add(WWidget widget) { add(widget, 18, 18); }

    public WBox setSpacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    public WBox setHorizontalAlignment(HorizontalAlignment alignment) {
        this.horizontalAlignment = alignment;
        return this;
    }

    public WBox setVerticalAlignment(VerticalAlignment alignment) {
        this.verticalAlignment = alignment;
        return this;
    }

    @Override
    public void layout() {
        super.layout();
        boolean horizontal = axis == Axis.HORIZONTAL;
        int along = spacing * Math.max(0, children.size() - 1);
        int across = 0;
        for (WWidget child : children) {
            along += horizontal ? child.getWidth() : child.getHeight();
            across = Math.max(across, horizontal ? child.getHeight() : child.getWidth());
        }
        int innerWidth = Math.max(width - insets.left() - insets.right(), horizontal ? along : across);
        int innerHeight = Math.max(height - insets.top() - insets.bottom(), horizontal ? across : along);
        width = innerWidth + insets.left() + insets.right();
        height = innerHeight + insets.top() + insets.bottom();
        int position = offset(horizontal ? horizontalAlignment : verticalAlignment, (horizontal ? innerWidth : innerHeight) - along);
        for (WWidget child : children) {
            if (horizontal) {
                child.setLocation(insets.left() + position, insets.top() + offset(verticalAlignment, innerHeight - child.getHeight()));
                position += child.getWidth() + spacing;
            } else {
                child.setLocation(insets.left() + offset(horizontalAlignment, innerWidth - child.getWidth()), insets.top() + position);
                position += child.getHeight() + spacing;
            }
        }
    }

    /**
     * Start, centre or end of the free room, for the alignments' first, second and third constants.
     */
    private static int offset(Enum<?> alignment, int free) { return free * alignment.ordinal() / 2; }
}
