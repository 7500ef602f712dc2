// Stand-in for Minecraft's DrawContext.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Nothing is drawn here, unlike the game: each call only appends a text line to lines for tests to
 * read.
 */
public class class_332 {

    public final List<String> lines = new ArrayList<>();
    private int tint = 0xFFFFFFFF;

    public void method_51422(float red, float green, float blue, float alpha) {
        tint = Math.round(alpha * 255) << 24 | Math.round(red * 255) << 16 | Math.round(green * 255) << 8 | Math.round(blue * 255);
    }

    public void method_52706(class_2960 sprite, int x, int y, int width, int height) {
        texture(class_2960.method_60655(sprite.method_12836(), "textures/gui/sprites/" + sprite.method_12832() + ".png"), x, y, width, height);
    }

    /**
     * u, v and the texture size are ignored.
     */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        texture(texture, x, y, width, height);
    }

    private void texture(class_2960 texture, int x, int y, int width, int height) {
        boolean present = getClass().getResource("/assets/" + texture.method_12836() + "/" + texture.method_12832()) != null;
        lines.add("texture " + texture + " at " + x + "," + y + " size " + width + "x" + height
                + (tint != 0xFFFFFFFF ? String.format(" tint %08X", tint) : "") + (present ? "" : " (missing)"));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        lines.add(String.format("fill %d,%d to %d,%d color %08X", x1, y1, x2, y2, color));
    }

    public void method_51427(class_1799 stack, int x, int y) { lines.add("item " + stack + " at " + x + "," + y); }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        lines.add("text \"" + text + "\" at " + x + "," + y);
        // Returns x unchanged; the game returns the x where the text ends.
        return x;
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        String styleColor = text.method_10866().color();
        lines.add("text \"" + text.getString() + "\" at " + x + "," + y + (styleColor != null ? " " + styleColor : ""));
        return x;
    }

    public void method_51434(class_327 textRenderer, List<class_2561> text, int x, int y) {
        lines.add("tooltip at " + x + "," + y + ": " + text.stream().map(class_2561::getString).collect(Collectors.joining(" | ")));
    }

    public void method_51446(class_327 textRenderer, class_1799 stack, int x, int y) {
        method_51434(textRenderer, stack.method_7950(class_1792.class_9635.field_51353, class_310.method_1551().field_1724, class_1836.field_41070), x, y);
    }

    public void method_51441(class_327 textRenderer, class_2583 style, int x, int y) {
        class_2568 hover = style.hoverEvent();
        if (hover == null) return;
        class_2561 text = hover.method_10891(class_2568.class_5247.field_24342);
        if (text != null) method_51434(textRenderer, List.of(text), x, y);
    }
}
