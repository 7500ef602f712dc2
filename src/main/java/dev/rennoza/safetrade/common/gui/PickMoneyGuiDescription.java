/*
 * Builds the screen where a player types an amount of money to put into their current trade. The
 * client keeps the field's last accepted text in currentString and sends it when the confirm
 * button is clicked. The server parses that text, applies it to the player's trade and switches
 * back to the trade inventory. The same constructor runs on both sides, and background painters
 * are applied only when world.field_9236 is set.
 */
package dev.rennoza.safetrade.common.gui;

import com.mojang.serialization.Codec;

import dev.rennoza.safetrade.common.SafeTradeModCommon;
import dev.rennoza.safetrade.common.gui.widget.WCustomButton;
import dev.rennoza.safetrade.common.trade.ITradeInstance;
import dev.rennoza.safetrade.common.trade.TradeException;

import io.github.cottonmc.cotton.gui.SyncedGuiDescription;
import io.github.cottonmc.cotton.gui.client.BackgroundPainter;
import io.github.cottonmc.cotton.gui.networking.NetworkSide;
import io.github.cottonmc.cotton.gui.networking.ScreenNetworking;
import io.github.cottonmc.cotton.gui.widget.WBox;
import io.github.cottonmc.cotton.gui.widget.WPlainPanel;
import io.github.cottonmc.cotton.gui.widget.WTextField;
import io.github.cottonmc.cotton.gui.widget.data.Axis;
import io.github.cottonmc.cotton.gui.widget.data.HorizontalAlignment;
import io.github.cottonmc.cotton.gui.widget.data.Insets;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class PickMoneyGuiDescription extends SyncedGuiDescription {

    static final class_2960 CONFIRM_AMOUNT_MESSAGE = SafeTradeModCommon.id("confirm_amount");

    final class_1657 player;
    /**
     * Starts at the same text that is passed to the field, so confirming before any edit sends
     * 100.
     */
    String currentString = "100";

    public PickMoneyGuiDescription(int syncId, class_1661 playerInventory) {
        super(SafeTradeModCommon.PICK_MONEY_MENU, syncId, playerInventory, null, null);
        player = playerInventory.field_7546;
        ScreenNetworking.of(this, NetworkSide.SERVER).receive(CONFIRM_AMOUNT_MESSAGE, Codec.STRING, data -> {
            // Runs on the server side, where the trade is looked up by the player's method_5667
            // value; a player with no trade gets nothing done.
            ITradeInstance trade = SafeTradeModCommon.tradeManager().getTrade(player.method_5667());
            if (trade == null) return;
            int amount;
            try {
                // The server checks the text again: "abc" or "3000000000", which is beyond int
                // range, throws here and the message is dropped, and "-5" is dropped by the check
                // below.
                amount = Integer.parseInt(data);
            } catch (NumberFormatException e) {
                return;
            }
            if (amount < 0) return;
            try {
                // The money is applied before the trade inventory reopens; if the trade reports
                // too little money, method_7346 is called on the player and the trade screen is
                // not opened.
                trade.onUpdateMoney(player.method_5667(), amount);
                trade.openTradeInventory();
            } catch (TradeException.NotEnoughMoneyException e) {
                player.method_7346();
            }
        });

        WPlainPanel root = new WPlainPanel();
        setRootPanel(root);
        if (world.field_9236) {
            root.setBackgroundPainter(TradeBackgroundPainters.CHOOSE_AMOUNT_MONEY_PAINTER);
        }

        WBox column = new WBox(Axis.VERTICAL) {
            {
                setInsets(new Insets(30, 0, 0, 0));
                setSpacing(6);
                setHorizontalAlignment(HorizontalAlignment.CENTER);
            }
        };

        column.add(new WBox(Axis.HORIZONTAL) {

            {
                setSpacing(8);
                add(new WTextField(class_2561.method_43470("100")) {
                    {
                        // The field refuses any edit that is not a non-negative int: "250" is
                        // accepted, but "25x" or "-1" is rejected. As a result, currentString only
                        // receives text that passed this test.
                        setTextPredicate(string -> {
                            try {
                                int value = Integer.parseInt(string);
                                return value >= 0;
                            } catch (NumberFormatException e) {
                                return false;
                            }
                        });
                        setChangedListener(string -> {
                            currentString = string;
                        });
                    }
                }, 100, 0);
            }
        });

        column.add(new WCustomButton(class_2561.method_43471("gui.safetrade.pick_money.confirm_button")
                .method_54663(-8612)) {
            {
                if (world.field_9236) {
                    setBackgroundPainter(TradeBackgroundPainters.PICK_ITEM_CONFIRM_BUTTON_PAINTER);
                }
                setOnClick(() -> {
                    // Sends the raw text and leaves all parsing to the server's receiver.
                    ScreenNetworking.of(PickMoneyGuiDescription.this, NetworkSide.CLIENT)
                            .send(CONFIRM_AMOUNT_MESSAGE, Codec.STRING, currentString);
                });
            }
        }, 60, 20);

        root.add(column, 0, 0, 105, 90);
        root.validate(this);
    }

    @Override
    @Environment(EnvType.CLIENT)
    public void addPainters() {
        // Falls back to the vanilla background only when no painter was set, for example when
        // CHOOSE_AMOUNT_MONEY_PAINTER is still null.
        if (rootPanel != null && !fullscreen && rootPanel.getBackgroundPainter() == null)
            rootPanel.setBackgroundPainter(BackgroundPainter.VANILLA);
    }
}
