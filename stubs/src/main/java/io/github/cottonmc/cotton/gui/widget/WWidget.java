// Stand-in for LibGui's WWidget.
package io.github.cottonmc.cotton.gui.widget;

import io.github.cottonmc.cotton.gui.SyncedGuiDescription;
import io.github.cottonmc.cotton.gui.widget.data.InputResult;

import net.minecraft.class_332;

public class WWidget {

    protected WPanel parent;
    protected SyncedGuiDescription host;
    protected int x;
    protected int y;
    protected int width = 18;
    protected int height = 18;

    public void setLocation(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getAbsoluteX() { return (parent == null ? 0 : parent.getAbsoluteX()) + x; }
    public int getAbsoluteY() { return (parent == null ? 0 : parent.getAbsoluteY()) + y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public boolean canResize() { return true; }

    public void setSize(int x, int y) {
        this.width = x;
        this.height = y;
    }

    public boolean isWithinBounds(int x, int y) { return x >= 0 && y >= 0 && x < width && y < height; }
    public WWidget hit(int x, int y) { return this; }

    public void paint(class_332 context, int x, int y, int mouseX, int mouseY) {}

    public InputResult onMouseDown(int x, int y, int button) { return InputResult.IGNORED; }
    public InputResult onMouseUp(int x, int y, int button) { return InputResult.IGNORED; }
    public InputResult onClick(int x, int y, int button) { return InputResult.IGNORED; }

    public void onCharTyped(char ch) {}

    public void requestFocus() { if (host != null) host.requestFocus(this); }

    public void tick() {}

    public void addPainters() {}

    public void validate(SyncedGuiDescription host) { this.host = host; }
}
