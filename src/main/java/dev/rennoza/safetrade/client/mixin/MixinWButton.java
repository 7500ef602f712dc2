/*
 * Redirects the sprite-blit call inside Cotton's WButton.paint. When the button is a WCustomButton
 * with a background painter set, that painter draws at the same x and y instead. Any other button
 * falls back to the original call with unchanged arguments, so plain buttons look as before.
 */
package dev.rennoza.safetrade.client.mixin;

import dev.rennoza.safetrade.common.gui.widget.WCustomButton;

import io.github.cottonmc.cotton.gui.widget.WButton;

import net.minecraft.class_2960;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = WButton.class, remap = false)
abstract class MixinWButton {

    @Redirect(method = "paint", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphics;blitSprite(Lnet/minecraft/resources/ResourceLocation;IIII)V", remap = true))
    private void onBlitSprite(class_332 instance, class_2960 resourceLocation, int x, int y, int width, int height) {
        // The (Object) cast is needed because the mixin class is not a WButton subtype at compile
        // time, so a direct instanceof would not compile.
        if ((Object)this instanceof WCustomButton button && button.getBackgroundPainter() != null) {
            button.getBackgroundPainter().paintBackground(instance, x, y, button);
            return;
        }
        instance.method_52706(resourceLocation, x, y, width, height);
    }

}
