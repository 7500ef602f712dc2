/*
 * Extends an item slot grid with an optional click callback and an optional per-slot highlight
 * test. On mouse release inside the widget, the pointer position is turned into an absolute
 * inventory index and passed to the callback. The callback and the highlight test are nullable and
 * can be replaced at any time. Default painters are added only when no background painter has been
 * set.
 */
package dev.rennoza.safetrade.common.gui.widget;

import io.github.cottonmc.cotton.gui.widget.WItemSlot;
import io.github.cottonmc.cotton.gui.widget.data.InputResult;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1263;

import org.jetbrains.annotations.Nullable;

public class WCustomItemSlot extends WItemSlot {

    @Nullable
    private Consumer<ClickableItemCallback> onClick;
    @Nullable
    private Predicate<Integer> isHighlighted;

    /**
     * Holds the release position within the widget, the computed inventory index and the mouse
     * button.
     */
    public record ClickableItemCallback(int x, int y, int slot, int button) {
    }

    public WCustomItemSlot(class_1263 inventory, int startIndex, int slotsWide, int slotsHigh, boolean big) {
        super(inventory, startIndex, slotsWide, slotsHigh, big);
        // Stores the grid's computed size in the size fields.
        this.width = this.getWidth();
        this.height = this.getHeight();
    }

    @Nullable
    public Consumer<ClickableItemCallback> getOnClick() {
        return onClick;
    }

    /**
     * Returns false when no highlight test is set.
     */
    public boolean isHighlighted(int slot) {
        return isHighlighted != null && isHighlighted.test(slot);
    }

    public void setOnClick(@Nullable Consumer<ClickableItemCallback> onClick) {
        this.onClick = onClick;
    }

    public void setIsHighlighted(@Nullable Predicate<Integer> isHighlighted) {
        this.isHighlighted = isHighlighted;
    }

    @Override
    public void addPainters() {
        // Any background painter set beforehand replaces the default slot painters.
        if (this.getBackgroundPainter() == null) {
            super.addPainters();
        }
    }

    @Environment(EnvType.CLIENT)
    @Override
    public InputResult onMouseUp(int x, int y, int button) {
        if (this.isWithinBounds(x, y)) {
            if (onClick != null) {
                // Maps the position onto 18-pixel cells in rows of 9. For example, x=40 and y=20
                // give column 2 and row 1, so slot 2 + 1*9 = 11, and the start index is added on
                // top.
                int slotX = x / 18;
                int slotY = y / 18;
                int slot = slotX + (slotY * 9);
                onClick.accept(new ClickableItemCallback(x, y, this.getStartIndex() + slot, button));
            }
            // A release inside the bounds is reported as handled even when no callback is set.
            return InputResult.PROCESSED;
        }
        return InputResult.IGNORED;
    }
}
