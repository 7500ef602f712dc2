/*
 * Client screen for choosing an item quantity; it adds nothing beyond passing the description,
 * player and title to Cotton's inventory screen.
 */
package dev.rennoza.safetrade.client.gui;

import dev.rennoza.safetrade.common.gui.PickQuantityGuiDescription;

import io.github.cottonmc.cotton.gui.client.CottonInventoryScreen;

import net.minecraft.class_1657;
import net.minecraft.class_2561;

public class PickQuantityScreen extends CottonInventoryScreen<PickQuantityGuiDescription> {

    public PickQuantityScreen(PickQuantityGuiDescription gui, class_1657 player, class_2561 title) {
        super(gui, player, title);
    }

}
