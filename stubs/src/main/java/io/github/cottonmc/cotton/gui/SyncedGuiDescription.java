// Stand-in for LibGui's SyncedGuiDescription.
package io.github.cottonmc.cotton.gui;

import io.github.cottonmc.cotton.gui.client.BackgroundPainter;
import io.github.cottonmc.cotton.gui.widget.WPanel;
import io.github.cottonmc.cotton.gui.widget.WWidget;

import net.minecraft.*;

public class SyncedGuiDescription extends class_1703 {

    public final class_1661 playerInventory;
    protected final class_1937 world;
    protected WPanel rootPanel;
    protected boolean fullscreen;
    private WWidget focus;

    /**
     * blockInventory and propertyDelegate are ignored here, whereas LibGui keeps both and
     * registers the delegate's properties for syncing.
     */
    public SyncedGuiDescription(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 blockInventory, class_3913 propertyDelegate) {
        super(type, syncId);
        this.playerInventory = playerInventory;
        this.world = playerInventory.field_7546.method_37908();
    }

    public WPanel getRootPanel() { return rootPanel; }

    public SyncedGuiDescription setRootPanel(WPanel panel) {
        this.rootPanel = panel;
        return this;
    }

    public void addPainters() {
        if (rootPanel != null && !fullscreen) rootPanel.setBackgroundPainter(BackgroundPainter.VANILLA);
    }

    public void addSlotPeer(class_1735 slot) { method_7621(slot); }
    public WWidget getFocus() { return focus; }
    public void requestFocus(WWidget widget) { focus = widget; }
}
