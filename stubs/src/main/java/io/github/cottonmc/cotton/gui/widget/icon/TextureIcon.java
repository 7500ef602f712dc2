// Stand-in for LibGui's TextureIcon.
package io.github.cottonmc.cotton.gui.widget.icon;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;

import net.minecraft.*;

public class TextureIcon implements Icon {

    private final class_2960 texture;

    public TextureIcon(class_2960 texture) { this.texture = texture; }

    @Override
    public void paint(class_332 context, int x, int y, int size) {
        ScreenDrawing.texturedRect(context, x, y, size, size, texture, 0xFFFFFFFF);
    }
}
