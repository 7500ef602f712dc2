/*
 * Gives an empty widget a fixed width and height, set at construction.
 */
package dev.rennoza.safetrade.common.gui.widget;

import io.github.cottonmc.cotton.gui.widget.WWidget;

public class WSizedBox extends WWidget {

    public WSizedBox(int width, int height) {
        this.setSize(width, height);
    }
}
