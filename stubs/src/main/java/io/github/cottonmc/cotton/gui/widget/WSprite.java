// Stand-in for LibGui's WSprite.
package io.github.cottonmc.cotton.gui.widget;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;

import net.minecraft.*;

public class WSprite extends WWidget {

    private class_2960 image;

    public WSprite(class_2960 image) { this.image = image; }

    public WSprite setImage(class_2960 image) {
        this.image = image;
        return this;
    }

    @Override
    public void paint(class_332 context, int x, int y, int mouseX, int mouseY) {
        ScreenDrawing.texturedRect(context, x, y, getWidth(), getHeight(), image, 0xFFFFFFFF);
    }
}
