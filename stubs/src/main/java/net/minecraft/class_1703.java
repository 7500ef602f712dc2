// Stand-in for Minecraft's ScreenHandler.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ObjIntConsumer;

public abstract class class_1703 {

    public final List<class_1735> field_7761 = new ArrayList<>();
    public final int field_7763;
    /**
     * Set on the server when the menu opens: receives each changed slot's stack and index.
     */
    public ObjIntConsumer<class_1799> syncHandler;
    private final class_3917<?> type;
    private final List<class_1799> trackedStacks = new ArrayList<>();

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> method_17358() { return type; }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        trackedStacks.add(class_1799.field_8037);
        return slot;
    }

    /**
     * Does nothing, where Minecraft gives back or drops the cursor stack when the menu closes.
     */
    public void method_7595(class_1657 player) {}

    public void method_7623() { sync(false); }
    public void method_34252() { sync(true); }

    private void sync(boolean all) {
        for (int i = 0; i < field_7761.size(); i++) {
            class_1799 stack = field_7761.get(i).method_7677();
            if (all || !class_1799.method_7973(trackedStacks.get(i), stack)) {
                trackedStacks.set(i, stack.method_7972());
                if (syncHandler != null) syncHandler.accept(stack.method_7972(), i);
            }
        }
    }

    /**
     * Ignores the revision and skips slots past the end, where Minecraft stores the revision and
     * throws on an unknown slot.
     */
    public void method_7619(int slot, int revision, class_1799 stack) {
        if (slot < field_7761.size()) field_7761.get(slot).method_7673(stack);
    }
}
