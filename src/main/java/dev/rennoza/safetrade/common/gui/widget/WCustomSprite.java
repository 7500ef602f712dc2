/*
 * Adds a nullable hover text to a sprite widget, which can be set or cleared by passing null.
 */
package dev.rennoza.safetrade.common.gui.widget;

import io.github.cottonmc.cotton.gui.widget.WSprite;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

public class WCustomSprite extends WSprite {

    @Nullable
    private class_2561 hover;

    public WCustomSprite(class_2960 image) {
        super(image);
    }

    public void setHover(@Nullable class_2561 hover) {
        this.hover = hover;
    }
}
