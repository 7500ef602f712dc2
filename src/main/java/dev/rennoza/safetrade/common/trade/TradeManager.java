/*
 * Keeps the server's running trades and pending requests and wires them to the game. /trade calls
 * request, which either records a request or, when the target had already asked this player,
 * starts a TradeInstance stored under both players' UUIDs. Listeners for menu switches, moves and
 * disconnects find the player's trade and pass the event to it. The trade then ends itself and
 * calls forget. None of this is active until register has run.
 */
package dev.rennoza.safetrade.common.trade;

import dev.rennoza.safetrade.common.event.SafeTradePlayerEvents;
import dev.rennoza.safetrade.common.gui.PickMoneyGuiDescription;
import dev.rennoza.safetrade.common.gui.PickQuantityGuiDescription;
import dev.rennoza.safetrade.common.gui.TradeGuiDescription;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_124;
import net.minecraft.class_1703;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Holds the running trades by player and the trade requests, and starts a trade once both players asked.
 */
public class TradeManager implements ITradeManager {

    /**
     * Farthest, in blocks, that two players may stand apart to start or keep a trade.
     */
    public static final double MAX_DISTANCE = 10;

    /**
     * Each running trade appears twice, once under each player's UUID, so either player finds the
     * same instance.
     */
    private final Map<UUID, TradeInstance> trades = new HashMap<>();
    /**
     * Who each player asked for a trade last.
     */
    private final Map<UUID, UUID> requests = new HashMap<>();

    @Override
    public ITradeInstance getTrade(UUID player) {
        return trades.get(player);
    }

    /**
     * Registers /trade and the listeners that end a trade when a menu closes, a player moves away or quits.
     */
    public void register() {
        // A TradeException becomes a red chat line keyed by the exception's simple class name,
        // with the other player's name filled in. The command returns 1 whether or not the request
        // succeeded.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
                class_2170.method_9247("trade").then(class_2170.method_9244("player", class_2186.method_9305()).executes(context -> {
                    class_3222 player = context.getSource().method_9207();
                    try {
                        request(player, class_2186.method_9315(context, "player"));
                    } catch (TradeException e) {
                        player.method_43496(class_2561.method_43469("gui.safetrade.trade.error." + e.getClass().getSimpleName(),
                                e.otherPlayer(player).method_5477()).method_27692(class_124.field_1061));
                    }
                    return 1;
                }))));

        SafeTradePlayerEvents.SWITCH_MENU.register((player, previousMenu, newMenu) -> {
            ITradeInstance trade = getTrade(player.method_5667());
            // Only leaving the three trade menus for some other menu ends the trade, so moving
            // between the trade, quantity and money menus keeps it going.
            if (trade != null && isTradeMenu(previousMenu) && !isTradeMenu(newMenu))
                trade.onTradeInventoryClosed(player.method_5667());
        });
        SafeTradePlayerEvents.PLAYER_MOVE.register((player, from, to) -> {
            TradeInstance trade = trades.get(player.method_5667());
            if (trade != null) {
                class_3222 partner = trade.partner(player.method_5667());
                // Checked against the partner's current level and position. Example: partner at x
                // 0, target at x 5 keeps the trade; target at x 50, or in another level, ends it.
                if (!to.level().equals(partner.method_37908().method_27983()) || to.position().method_1022(partner.method_19538()) > MAX_DISTANCE)
                    trade.onMoveFarAway(player.method_5667());
            }
            // Returns true in every case, so a far move still happens; it ends the trade rather
            // than blocking the teleport.
            return true;
        });
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            ITradeInstance trade = getTrade(handler.field_14140.method_5667());
            if (trade != null) trade.onQuit(handler.field_14140.method_5667());
        });
    }

    /**
     * The first call asks the other player; the trade starts when the other asks back.
     */
    public void request(class_3222 player, class_3222 other) throws TradeException {
        // Checks run in this order and the first failure throws: this player trading, the other
        // trading, different level objects, then a distance over MAX_DISTANCE.
        if (trades.containsKey(player.method_5667())) throw new TradeException.YouAlreadyInTrade(player, other);
        if (trades.containsKey(other.method_5667())) throw new TradeException.PlayerAlreadyInTrade(player, other);
        if (player.method_37908() != other.method_37908()) throw new TradeException.NotInSameWorld(player, other);
        if (player.method_19538().method_1022(other.method_19538()) > MAX_DISTANCE) throw new TradeException.TooFarAway(player, other);
        // A match means the other player's last request named this player. Both pending requests
        // are cleared, and the other player, who asked first, becomes first.
        if (player.method_5667().equals(requests.get(other.method_5667()))) {
            requests.remove(other.method_5667());
            requests.remove(player.method_5667());
            TradeInstance trade = new TradeInstance(this, other, player);
            trades.put(player.method_5667(), trade);
            trades.put(other.method_5667(), trade);
            trade.openTradeInventory();
            return;
        }
        // Otherwise this request replaces any earlier one from this player. In this class,
        // requests are removed only when a trade starts.
        requests.put(player.method_5667(), other.method_5667());
        player.method_43496(class_2561.method_43469("gui.safetrade.trade.request_sent", other.method_5477()));
        other.method_43496(class_2561.method_43469("gui.safetrade.trade.request", player.method_5477()));
    }

    void forget(TradeInstance trade) {
        // Removes by identity because the trade sits under two keys; pending requests are left as
        // they are.
        trades.values().removeIf(running -> running == trade);
    }

    static boolean isTradeMenu(class_1703 menu) {
        return menu instanceof TradeGuiDescription || menu instanceof PickQuantityGuiDescription || menu instanceof PickMoneyGuiDescription;
    }
}
