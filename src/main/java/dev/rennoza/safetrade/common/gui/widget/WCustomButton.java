/*
 * Adds two client-side extras to a button: a background painter that can be stored and read back,
 * and a callback that runs on every widget tick. The setters return the button itself, so calls
 * can be chained after construction. Both fields start as null until they are set.
 */
package dev.rennoza.safetrade.common.gui.widget;

import io.github.cottonmc.cotton.gui.client.BackgroundPainter;
import io.github.cottonmc.cotton.gui.widget.WButton;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class WCustomButton extends WButton {

    @Environment(EnvType.CLIENT)
    private BackgroundPainter backgroundPainter;

    @Environment(EnvType.CLIENT)
    private Runnable onTick;

    public WCustomButton(@Nullable class_2561 label) {
        super(label);
    }

    @Environment(EnvType.CLIENT)
    public WCustomButton setBackgroundPainter(BackgroundPainter painter) {
        this.backgroundPainter = painter;
        return this;
    }

    @Environment(EnvType.CLIENT)
    public WCustomButton setOnTick(Runnable onTick) {
        this.onTick = onTick;
        return this;
    }

    @Environment(EnvType.CLIENT)
    public @Nullable BackgroundPainter getBackgroundPainter() {
        return backgroundPainter;
    }

    @Environment(EnvType.CLIENT)
    @Override
    public void tick() {
        if (onTick != null)
            onTick.run();
        super.tick();
    }
}
