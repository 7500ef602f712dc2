// Stand-in for LibGui's WPanel.
package io.github.cottonmc.cotton.gui.widget;

import io.github.cottonmc.cotton.gui.SyncedGuiDescription;
import io.github.cottonmc.cotton.gui.client.BackgroundPainter;
import io.github.cottonmc.cotton.gui.widget.data.Insets;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_332;

public abstract class WPanel extends WWidget {

    protected final List<WWidget> children = new ArrayList<>();
    protected Insets insets = Insets.NONE;
    private BackgroundPainter backgroundPainter;

    public WPanel setBackgroundPainter(BackgroundPainter painter) {
        this.backgroundPainter = painter;
        return this;
    }

    public BackgroundPainter getBackgroundPainter() { return backgroundPainter; }

    public WPanel setInsets(Insets insets) {
        this.insets = insets;
        return this;
    }

    protected void attach(WWidget child) {
        child.parent = this;
        children.add(child);
    }

    protected void expandToFit(WWidget child) {
        width = Math.max(width, child.getX() + child.getWidth() + insets.right());
        height = Math.max(height, child.getY() + child.getHeight() + insets.bottom());
    }

    public void layout() {
        for (WWidget child : children)
            if (child instanceof WPanel panel) panel.layout();
    }

    @Override
    public void validate(SyncedGuiDescription host) {
        super.validate(host);
        layout();
        for (WWidget child : children) child.validate(host);
    }

    @Override
    public WWidget hit(int x, int y) {
        for (int i = children.size() - 1; i >= 0; i--) {
            WWidget child = children.get(i);
            if (child.isWithinBounds(x - child.getX(), y - child.getY())) return child.hit(x - child.getX(), y - child.getY());
        }
        return this;
    }

    @Override
    public void paint(class_332 context, int x, int y, int mouseX, int mouseY) {
        if (backgroundPainter != null) backgroundPainter.paintBackground(context, x, y, this);
        for (WWidget child : children)
            child.paint(context, x + child.getX(), y + child.getY(), mouseX - child.getX(), mouseY - child.getY());
    }

    @Override
    public void tick() { for (WWidget child : children) child.tick(); }
}
