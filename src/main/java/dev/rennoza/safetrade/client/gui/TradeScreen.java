/*
 * Client screen for the trade menu; it adds nothing beyond passing the description, player and
 * title to Cotton's inventory screen.
 */
package dev.rennoza.safetrade.client.gui;

import dev.rennoza.safetrade.common.gui.TradeGuiDescription;

import io.github.cottonmc.cotton.gui.client.CottonInventoryScreen;

import net.minecraft.class_1657;
import net.minecraft.class_2561;

public class TradeScreen extends CottonInventoryScreen<TradeGuiDescription> {

    public TradeScreen(TradeGuiDescription gui, class_1657 player, class_2561 title) {
        super(gui, player, title);
    }

}
