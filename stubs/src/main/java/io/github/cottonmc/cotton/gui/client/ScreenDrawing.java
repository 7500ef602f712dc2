// Stand-in for LibGui's ScreenDrawing.
package io.github.cottonmc.cotton.gui.client;

import io.github.cottonmc.cotton.gui.widget.data.Texture;

import net.minecraft.*;

public final class ScreenDrawing {

    public static void texturedRect(class_332 context, int x, int y, int width, int height, class_2960 texture, int color) {
        texturedRect(context, x, y, width, height, new Texture(texture), color);
    }

    public static void texturedRect(class_332 context, int x, int y, int width, int height, Texture texture, int color) {
        context.method_51422((color >> 16 & 255) / 255f, (color >> 8 & 255) / 255f, (color & 255) / 255f, (color >>> 24) / 255f);
        if (texture.type() == Texture.Type.GUI_SPRITE) context.method_52706(texture.image(), x, y, width, height);
        else context.method_25290(texture.image(), x, y, 0, 0, width, height, width, height);
        context.method_51422(1, 1, 1, 1);
    }

    public static void drawTextHover(class_332 context, class_2583 textStyle, int x, int y) {
        context.method_51441(class_310.method_1551().field_1772, textStyle, x, y);
    }
}
