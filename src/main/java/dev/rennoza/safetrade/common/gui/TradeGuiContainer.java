/*
 * A plain container sized with one slot for each of the 36 slots given by PLAYER_INVENTORY_SIZE.
 */
package dev.rennoza.safetrade.common.gui;

import net.minecraft.class_1277;

public class TradeGuiContainer extends class_1277 {
    public static final int PLAYER_INVENTORY_SIZE = 36;

    public TradeGuiContainer() {
        super(PLAYER_INVENTORY_SIZE);
    }
}
