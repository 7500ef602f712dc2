/*
 * Holds the background painters used by the trade screens as mutable static fields. Nothing here
 * assigns them, and when the root painter is null the screens fall back to the vanilla background.
 */
package dev.rennoza.safetrade.common.gui;

import io.github.cottonmc.cotton.gui.client.BackgroundPainter;

public class TradeBackgroundPainters {
    public static BackgroundPainter TRADE_PAINTER;
    public static BackgroundPainter ITEM_SLOT_PAINTER;
    public static BackgroundPainter POKE_SLOT_PAINTER;

    public static BackgroundPainter PICK_ITEM_PAINTER;
    public static BackgroundPainter PICK_ITEM_SLOT_PAINTER;
    public static BackgroundPainter PICK_ITEM_QUANTITY_BUTTON_PAINTER;
    public static BackgroundPainter PICK_ITEM_CONFIRM_BUTTON_PAINTER;

    public static BackgroundPainter CHOOSE_AMOUNT_MONEY_PAINTER;
}
