/*
 * Adds a hover tooltip to WCustomSprite. paint first draws the sprite as WSprite does, then checks
 * the hover text and the mouse position. If the text is set and the pointer is inside the widget,
 * it builds a style carrying a show-text hover event and has Cotton draw that tooltip at the
 * pointer.
 */
package dev.rennoza.safetrade.client.mixin;

import dev.rennoza.safetrade.common.gui.widget.WCustomSprite;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;
import io.github.cottonmc.cotton.gui.widget.WSprite;

import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_332;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = WCustomSprite.class, remap = false)
public abstract class MixinWCustomSprite extends WSprite {

    @Shadow
    @Nullable
    private class_2561 hover;

    public MixinWCustomSprite(class_2960 image) {
        super(image);
    }

    @Override
    public void paint(class_332 context, int x, int y, int mouseX, int mouseY) {
        super.paint(context, x, y, mouseX, mouseY);

        if (hover != null && this.isWithinBounds(mouseX, mouseY)) {
            class_2583 textStyle = class_2583.field_24360.method_10949(new class_2568(class_2568.class_5247.field_24342, hover));
            // mouseX and mouseY are widget-relative, as isWithinBounds expects, so adding x and y
            // gives the screen position for the tooltip.
            ScreenDrawing.drawTextHover(context, textStyle, x + mouseX, y + mouseY);
        }
    }

}
