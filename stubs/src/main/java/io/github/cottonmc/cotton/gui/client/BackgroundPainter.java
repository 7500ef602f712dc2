// Stand-in for LibGui's BackgroundPainter.
package io.github.cottonmc.cotton.gui.client;

import io.github.cottonmc.cotton.gui.widget.WWidget;

import net.minecraft.*;

@FunctionalInterface
public interface BackgroundPainter {

    /**
     * Stretches one texture over the whole area, whereas LibGui draws a nine-slice panel with a
     * dark-mode variant.
     */
    BackgroundPainter VANILLA = (context, left, top, panel) -> ScreenDrawing.texturedRect(context, left - 8, top - 8, panel.getWidth() + 16, panel.getHeight() + 16,
            class_2960.method_60655("libgui", "textures/widget/panel_light.png"), 0xFFFFFFFF);

    void paintBackground(class_332 context, int left, int top, WWidget panel);

    static BackgroundPainter createColorful(int color) {
        return (context, left, top, panel) -> context.method_25294(left, top, left + panel.getWidth(), top + panel.getHeight(), color);
    }
}
