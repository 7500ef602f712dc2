/*
 * Declares two Fabric events for player activity. One notifies listeners when a player's open menu
 * changes from one menu to another. The other lets listeners veto a player's move between two
 * global positions.
 */
package dev.rennoza.safetrade.common.event;

import dev.rennoza.safetrade.common.util.GlobalPosition;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1703;
import net.minecraft.class_3222;

public class SafeTradePlayerEvents {

    public static boolean SHOULD_FIRE_SWITCH_MENU_EVENT = true;

    public static final Event<SwitchMenu> SWITCH_MENU = EventFactory.createArrayBacked(SwitchMenu.class, (listeners)
            -> (player, previousMenu, newMenu) -> {
        // Every listener is called in registration order, and there is no result to combine.
        for (SwitchMenu listener : listeners) {
            listener.onSwitchMenu(player, previousMenu, newMenu);
        }
    });

    public static final Event<PlayerMove> PLAYER_MOVE = EventFactory.createArrayBacked(PlayerMove.class, (listeners)
            -> (player, from, to) -> {
        for (PlayerMove listener : listeners) {
            // The first listener that returns false ends the loop, so later listeners are not
            // consulted; with no listeners the move is allowed.
            if (!listener.allowPlayerMove(player, from, to)) {
                return false;
            }
        }
        return true;
    });

    @FunctionalInterface
    public interface SwitchMenu {
        void onSwitchMenu(class_3222 player, class_1703 previousMenu, class_1703 newMenu);
    }

    @FunctionalInterface
    public interface PlayerMove {
        boolean allowPlayerMove(class_3222 player, GlobalPosition from, GlobalPosition to);
    }
}
