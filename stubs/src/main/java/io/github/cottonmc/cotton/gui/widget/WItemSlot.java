// Stand-in for LibGui's WItemSlot.
package io.github.cottonmc.cotton.gui.widget;

import io.github.cottonmc.cotton.gui.SyncedGuiDescription;
import io.github.cottonmc.cotton.gui.client.BackgroundPainter;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.*;

public class WItemSlot extends WWidget {

    private final class_1263 inventory;
    private final int startIndex;
    private final int slotsWide;
    private final boolean big;
    private final List<class_1735> peers = new ArrayList<>();
    private BackgroundPainter backgroundPainter;
    private boolean modifiable = true;

    public WItemSlot(class_1263 inventory, int startIndex, int slotsWide, int slotsHigh, boolean big) {
        this.inventory = inventory;
        this.startIndex = startIndex;
        this.slotsWide = slotsWide;
        this.big = big;
        super.setSize(slotsWide * 18, slotsHigh * 18);
    }

    @Override
    public boolean canResize() { return false; }
    public int getStartIndex() { return startIndex; }
    public boolean isBigSlot() { return big; }

    public WItemSlot setModifiable(boolean modifiable) {
        this.modifiable = modifiable;
        return this;
    }

    public BackgroundPainter getBackgroundPainter() { return backgroundPainter; }
    public void setBackgroundPainter(BackgroundPainter painter) { this.backgroundPainter = painter; }

    /**
     * Empty here, so a slot has no background unless one is set, whereas LibGui assigns its slot
     * painter.
     */
    @Override
    public void addPainters() {}

    /**
     * Peers are created only once and stay at (0, 0), whereas LibGui rebuilds them on each
     * validate at the slot's position on screen.
     */
    @Override
    public void validate(SyncedGuiDescription host) {
        super.validate(host);
        if (!peers.isEmpty()) return;
        for (int i = 0; i < slotsWide * (height / 18); i++) {
            class_1735 slot = new class_1735(inventory, startIndex + i, 0, 0);
            peers.add(slot);
            host.addSlotPeer(slot);
        }
    }

    /**
     * Draws the painter, then each stack; the stack under the mouse gets its tooltip.
     */
    @Override
    public void paint(class_332 context, int x, int y, int mouseX, int mouseY) {
        if (backgroundPainter != null) backgroundPainter.paintBackground(context, x, y, this);
        for (int i = 0; i < slotsWide * (height / 18); i++) {
            class_1799 stack = inventory.method_5438(startIndex + i);
            int cellX = i % slotsWide * 18;
            int cellY = i / slotsWide * 18;
            if (stack.method_7960()) continue;
            context.method_51427(stack, x + cellX + 1, y + cellY + 1);
            if (mouseX >= cellX && mouseX < cellX + 18 && mouseY >= cellY && mouseY < cellY + 18)
                context.method_51446(class_310.method_1551().field_1772, stack, x + mouseX, y + mouseY);
        }
    }
}
