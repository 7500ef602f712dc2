/*
 * On the client, replaces CommonUtil.player outright: the injection at method start sets the
 * return value, which cancels the original body. The result is what method_18470 gives on
 * field_1687 for the given UUID.
 */
package dev.rennoza.safetrade.client.mixin;

import dev.rennoza.safetrade.common.util.CommonUtil;

import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = CommonUtil.class, remap = false)
public class MixinUtil {

    @Inject(method = "player", at = @At("HEAD"), cancellable = true)
    private static void onGetPlayer(UUID uuid, CallbackInfoReturnable<class_1657> cir) {
        cir.setReturnValue(class_310.method_1551().field_1687.method_18470(uuid));
    }

}
