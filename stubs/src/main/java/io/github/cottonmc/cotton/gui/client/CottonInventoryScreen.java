// Stand-in for LibGui's CottonInventoryScreen.
package io.github.cottonmc.cotton.gui.client;

import io.github.cottonmc.cotton.gui.SyncedGuiDescription;
import io.github.cottonmc.cotton.gui.widget.WPanel;
import io.github.cottonmc.cotton.gui.widget.WWidget;
import io.github.cottonmc.cotton.gui.widget.data.InputResult;

import net.minecraft.*;

public class CottonInventoryScreen<T extends SyncedGuiDescription> extends class_465<T> {

    protected final T description;
    private WWidget pressed;

    public CottonInventoryScreen(T description, class_1657 player, class_2561 title) {
        super(description, player.method_31548(), title);
        this.description = description;
    }

    /**
     * Skips super.init() and only centres the root panel, whereas LibGui's init calls super.init()
     * first.
     */
    @Override
    protected void method_25426() {
        description.addPainters();
        WPanel root = description.getRootPanel();
        root.validate(description);
        field_2776 = (field_22789 - root.getWidth()) / 2;
        field_2800 = (field_22790 - root.getHeight()) / 2;
    }

    /**
     * Paints only the root panel, whereas LibGui also draws the screen background and calls
     * super.render for the vanilla slots and tooltips.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        description.getRootPanel().paint(context, field_2776, field_2800, mouseX - field_2776, mouseY - field_2800);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        pressed = hit(mouseX, mouseY);
        return pressed != null && pressed.onMouseDown(relativeX(pressed, mouseX), relativeY(pressed, mouseY), button) == InputResult.PROCESSED;
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        WWidget widget = hit(mouseX, mouseY);
        if (widget == null) return false;
        int x = relativeX(widget, mouseX);
        int y = relativeY(widget, mouseY);
        boolean processed = widget.onMouseUp(x, y, button) == InputResult.PROCESSED;
        if (widget == pressed) processed |= widget.onClick(x, y, button) == InputResult.PROCESSED;
        return processed;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        WWidget focus = description.getFocus();
        if (focus != null) focus.onCharTyped(chr);
        return focus != null;
    }

    @Override
    public void method_25393() { description.getRootPanel().tick(); }

    private WWidget hit(double mouseX, double mouseY) {
        WPanel root = description.getRootPanel();
        int x = (int) mouseX - field_2776;
        int y = (int) mouseY - field_2800;
        return root.isWithinBounds(x, y) ? root.hit(x, y) : null;
    }

    private int relativeX(WWidget widget, double mouseX) { return (int) mouseX - field_2776 - widget.getAbsoluteX(); }
    private int relativeY(WWidget widget, double mouseY) { return (int) mouseY - field_2800 - widget.getAbsoluteY(); }
}
