/*
 * Builds the screen where a player picks how many items of one stack to offer. A one-slot
 * container holds a preview stack, and its starting count becomes the upper bound. The client's
 * minus and plus buttons send a step of -1 or 1, and the server moves the preview count within 1
 * to that bound. Confirming hands the preview stack and the slot index it came from to the
 * player's trade, then reopens the trade inventory.
 */
package dev.rennoza.safetrade.common.gui;

import com.mojang.serialization.Codec;

import dev.rennoza.safetrade.common.SafeTradeModCommon;
import dev.rennoza.safetrade.common.gui.widget.WCustomButton;
import dev.rennoza.safetrade.common.gui.widget.WCustomItemSlot;
import dev.rennoza.safetrade.common.trade.ITradeInstance;
import dev.rennoza.safetrade.common.util.CommonUtil;

import io.github.cottonmc.cotton.gui.SyncedGuiDescription;
import io.github.cottonmc.cotton.gui.client.BackgroundPainter;
import io.github.cottonmc.cotton.gui.networking.NetworkSide;
import io.github.cottonmc.cotton.gui.networking.ScreenNetworking;
import io.github.cottonmc.cotton.gui.widget.WBox;
import io.github.cottonmc.cotton.gui.widget.WButton;
import io.github.cottonmc.cotton.gui.widget.WPlainPanel;
import io.github.cottonmc.cotton.gui.widget.data.Axis;
import io.github.cottonmc.cotton.gui.widget.data.HorizontalAlignment;
import io.github.cottonmc.cotton.gui.widget.data.Insets;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class PickQuantityGuiDescription extends SyncedGuiDescription {

    static final int PREVIEW_SLOT = 0;

    static final class_2960 CHANGE_QUANTITY_BUTTON_CLICK = SafeTradeModCommon.id("change_quantity_button_click");
    static final class_2960 CONFIRM_ITEM_MESSAGE = SafeTradeModCommon.id("confirm_item");

    final class_1657 player;
    final class_1263 itemContainer;
    /**
     * The upper bound for the count, fixed at construction from the stack's starting count; a
     * stack of 16 allows counts from 1 to 16.
     */
    final int max;
    /**
     * Passed to onUpdateItems unchanged; the two-argument constructor uses -1.
     */
    final int previousSlotIndex;

    public PickQuantityGuiDescription(int syncId, class_1661 playerInventory) {
        // Used by the menu type's factory, which supplies only the sync id and inventory, so this
        // constructor creates a fresh one-slot container and uses -1 as the previous index.
        this(syncId, playerInventory, new class_1277(1), -1);
    }

    public PickQuantityGuiDescription(int syncId, class_1661 playerInventory, class_1263 itemContainer, int previousSlotIndex) {
        super(SafeTradeModCommon.PICK_QUANTITY_MENU, syncId, playerInventory, null, null);
        player = playerInventory.field_7546;
        this.itemContainer = itemContainer;
        this.max = this.itemContainer.method_5438(PREVIEW_SLOT).method_7947();
        this.previousSlotIndex = previousSlotIndex;
        WButton buttonSub = new WCustomButton(CommonUtil.text("-").method_54663(-8612)) {
            {
                if (world.field_9236) {
                    setBackgroundPainter(TradeBackgroundPainters.PICK_ITEM_QUANTITY_BUTTON_PAINTER);
                }
                setOnClick(() -> {
                    ScreenNetworking.of(PickQuantityGuiDescription.this, NetworkSide.CLIENT)
                            .send(CHANGE_QUANTITY_BUTTON_CLICK, Codec.INT, -1);
                });
            }
        };

        WButton buttonAdd = new WCustomButton(CommonUtil.text("+").method_54663(-8612)) {
            {
                if (world.field_9236) {
                    setBackgroundPainter(TradeBackgroundPainters.PICK_ITEM_QUANTITY_BUTTON_PAINTER);
                }
                setOnClick(() -> {
                    ScreenNetworking.of(PickQuantityGuiDescription.this, NetworkSide.CLIENT)
                            .send(CHANGE_QUANTITY_BUTTON_CLICK, Codec.INT, 1);
                });
            }
        };

        ScreenNetworking.of(this, NetworkSide.SERVER).receive(CHANGE_QUANTITY_BUTTON_CLICK, Codec.INT, data -> {
            // With max 16, a count of 5 and a step of 1 gives 6, leaving both buttons enabled,
            // while a count of 16 and a step of 1 wraps to 1. Any value other than -1 or 1 changes
            // nothing but still recomputes the button states.
            int change = data;
            // Stepping past either end wraps around without updating the button states
            if (change == -1) {
                if (itemContainer.method_5438(PREVIEW_SLOT).method_7947() <= 1) {
                    itemContainer.method_5438(PREVIEW_SLOT).method_7939(max);
                    return;
                } else {
                    itemContainer.method_5438(PREVIEW_SLOT).method_7934(1);
                }
            } else if (change == 1) {
                if (itemContainer.method_5438(PREVIEW_SLOT).method_7947() >= max) {
                    itemContainer.method_5438(PREVIEW_SLOT).method_7939(1);
                    return;
                } else {
                    itemContainer.method_5438(PREVIEW_SLOT).method_7933(1);
                }
            }
            // Minus is enabled only above 1 and plus only below max; for example, a count of 1
            // disables minus.
            buttonSub.setEnabled(itemContainer.method_5438(PREVIEW_SLOT).method_7947() > 1);
            buttonAdd.setEnabled(itemContainer.method_5438(PREVIEW_SLOT).method_7947() < max);
        });

        ScreenNetworking.of(this, NetworkSide.SERVER).receive(CONFIRM_ITEM_MESSAGE, Codec.INT, data -> {
            // A player with no trade gets nothing done.
            ITradeInstance trade = SafeTradeModCommon.tradeManager().getTrade(player.method_5667());
            if (trade == null) return;
            // The message's integer payload is ignored, and the stack is always read from
            // PREVIEW_SLOT.
            trade.onUpdateItems(player.method_5667(), itemContainer.method_5438(PREVIEW_SLOT),
                    previousSlotIndex);
            trade.openTradeInventory();
        });

        WPlainPanel root = new WPlainPanel();
        setRootPanel(root);
        if (world.field_9236) {
            root.setBackgroundPainter(TradeBackgroundPainters.PICK_ITEM_PAINTER);
        }

        WBox column = new WBox(Axis.VERTICAL) {
            {
                setInsets(new Insets(32, 0, 0, 0));
                setSpacing(6);
                setHorizontalAlignment(HorizontalAlignment.CENTER);
            }
        };

        column.add(new WBox(Axis.HORIZONTAL) {

            {
                setSpacing(8);
                add(buttonSub);
                // The slot cannot be modified directly, so the count changes only through the
                // buttons' server messages.
                WCustomItemSlot slot = new WCustomItemSlot(itemContainer, PREVIEW_SLOT, 1, 1, true);
                slot.setModifiable(false);
                if (world.field_9236) {
                    slot.setBackgroundPainter(TradeBackgroundPainters.PICK_ITEM_SLOT_PAINTER);
                }
                add(slot);
                add(buttonAdd);
            }
        });

        column.add(new WCustomButton(class_2561.method_43471("gui.safetrade.pick_quantity.confirm_button")
                .method_54663(-8612)) {
            {
                if (world.field_9236) {
                    setBackgroundPainter(TradeBackgroundPainters.PICK_ITEM_CONFIRM_BUTTON_PAINTER);
                }
                setOnClick(() -> {
                    ScreenNetworking.of(PickQuantityGuiDescription.this, NetworkSide.CLIENT)
                            .send(CONFIRM_ITEM_MESSAGE, Codec.INT, PREVIEW_SLOT);
                });
            }
        }, 60, 20);

        root.add(column, 0, 0, 150, 88);
        root.validate(this);
    }

    @Override
    @Environment(EnvType.CLIENT)
    public void addPainters() {
        // Same fallback as the money screen: the vanilla background is used only if no painter was
        // set.
        if (rootPanel != null && !fullscreen && rootPanel.getBackgroundPainter() == null)
            rootPanel.setBackgroundPainter(BackgroundPainter.VANILLA);
    }
}
