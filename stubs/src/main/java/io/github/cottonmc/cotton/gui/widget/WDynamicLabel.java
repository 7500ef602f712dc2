// Stand-in for LibGui's WDynamicLabel.
package io.github.cottonmc.cotton.gui.widget;

import io.github.cottonmc.cotton.gui.widget.data.VerticalAlignment;

import java.util.function.Supplier;

import net.minecraft.*;

public class WDynamicLabel extends WWidget {

    protected final Supplier<String> text;
    protected int color = 0x404040;
    protected VerticalAlignment verticalAlignment = VerticalAlignment.TOP;

    public WDynamicLabel(Supplier<String> text) { this.text = text; }

    @Override
    public void paint(class_332 context, int x, int y, int mouseX, int mouseY) {
        String string = text.get();
        if (!string.isEmpty())
            context.method_51433(class_310.method_1551().field_1772, string, x, y + (height - 8) * verticalAlignment.ordinal() / 2, color, false);
    }

    /**
     * darkmodeColor is ignored here, whereas LibGui uses it in place of color when its dark mode
     * is on.
     */
    public WDynamicLabel setColor(int color, int darkmodeColor) {
        this.color = color;
        return this;
    }

    public WDynamicLabel setVerticalAlignment(VerticalAlignment verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
        return this;
    }
}
