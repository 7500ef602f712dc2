// Stand-in for LibGui's Texture.
package io.github.cottonmc.cotton.gui.widget.data;

import net.minecraft.class_2960;

/**
 * Carries no UV coordinates, unlike LibGui's Texture, which also holds u1, v1, u2 and v2.
 */
public record Texture(class_2960 image, Type type) {

    public Texture(class_2960 image) { this(image, Type.STANDALONE); }

    public enum Type {
        STANDALONE,
        GUI_SPRITE
    }
}
