/*
 * Hooks two points of the server player class. Each write to the open-menu field (field_7512)
 * inside method_17355 and method_14247 goes through onSwitchMenu. That method stores the new menu
 * itself and then reports the change on SWITCH_MENU. The head of method_14251 asks PLAYER_MOVE
 * before the teleport runs. TradeInstance lowers SHOULD_FIRE_SWITCH_MENU_EVENT around its own menu
 * changes, so those writes still happen but stay silent.
 */
package dev.rennoza.safetrade.common.mixin;

import dev.rennoza.safetrade.common.event.SafeTradePlayerEvents;
import dev.rennoza.safetrade.common.util.GlobalPosition;

import net.minecraft.class_1703;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_3222.class, remap = false)
abstract class MixinServerPlayer {

    /**
     * Where opening (method_17355) or closing (method_14247) changes the open menu, fires SWITCH_MENU
     * with the menu before and after, unless SHOULD_FIRE_SWITCH_MENU_EVENT is lowered.
     */
    @Redirect(method = {"method_17355", "method_14247"}, at = @At(value = "FIELD", target = "Lnet/minecraft/class_3222;field_7512:Lnet/minecraft/class_1703;", opcode = Opcodes.PUTFIELD))
    private void onSwitchMenu(class_3222 player, class_1703 newMenu) {
        // The old menu is read before the store so listeners get both menus. The redirect replaces
        // the original store, so the assignment below is what actually changes the menu.
        class_1703 previousMenu = player.field_7512;
        player.field_7512 = newMenu;
        // Writing the same menu instance again fires nothing, even while the flag is raised.
        if (SafeTradePlayerEvents.SHOULD_FIRE_SWITCH_MENU_EVENT && previousMenu != newMenu)
            SafeTradePlayerEvents.SWITCH_MENU.invoker().onSwitchMenu(player, previousMenu, newMenu);
    }

    /**
     * A teleport fires PLAYER_MOVE first; a veto stops it.
     */
    @Inject(method = "method_14251", at = @At("HEAD"), cancellable = true)
    private void onTeleport(class_3218 world, double x, double y, double z, float yaw, float pitch, CallbackInfo ci) {
        class_3222 player = (class_3222) (Object) this;
        // At HEAD nothing has moved yet, so from is the player's current level key and position.
        // to is the target world's key with the raw requested coordinates.
        GlobalPosition from = new GlobalPosition(player.method_37908().method_27983(), player.method_19538());
        GlobalPosition to = new GlobalPosition(world.method_27983(), new class_243(x, y, z));
        // Cancelling here skips the whole teleport, and later PLAYER_MOVE listeners never run once
        // one of them has refused.
        if (!SafeTradePlayerEvents.PLAYER_MOVE.invoker().allowPlayerMove(player, from, to))
            ci.cancel();
    }
}
