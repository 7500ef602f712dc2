/*
 * Defines the operations of one trade session, keyed by the UUID of the player acting. The session
 * covers opening and closing the trade inventory, player departure and distance events,
 * cancelling, the ready and unready toggles, confirmation, and offer changes for items, money and
 * Pokémon. validateTrade reports whether the trade may go ahead for a player, and completeTrade
 * finishes it. A no-op implementation is provided for callers that need an instance when no trade
 * exists.
 */
package dev.rennoza.safetrade.common.trade;

import java.util.UUID;

import net.minecraft.class_1799;

public interface ITradeInstance {

    void openTradeInventory();

    void closeTradeInventory();

    void onTradeInventoryClosed(UUID player);

    void onQuit(UUID player);

    void onMoveFarAway(UUID player);

    void onCancelTrade(UUID player);

    void onReady(UUID player);

    void onUnready(UUID player);

    void onConfirmTrade(UUID player);

    /**
     * Receives the stack the player picked and the slot index it came from.
     */
    void onUpdateItems(UUID player, class_1799 pickedStack, int previousSlotIndex);

    /**
     * May reject a new money amount by throwing NotEnoughMoneyException.
     */
    void onUpdateMoney(UUID player, int money) throws TradeException.NotEnoughMoneyException;

    void onUpdatePokemon(UUID player, UUID pickedPoke);

    boolean validateTrade(UUID player);

    void completeTrade();

    /**
     * Returns a fresh anonymous instance whose methods all do nothing.
     */
    static ITradeInstance empty() {
        return new ITradeInstance() {
            @Override
            public void openTradeInventory() {
            }

            @Override
            public void closeTradeInventory() {
            }

            @Override
            public void onTradeInventoryClosed(UUID player) {
            }

            @Override
            public void onQuit(UUID player) {
            }

            @Override
            public void onMoveFarAway(UUID player) {
            }

            @Override
            public void onCancelTrade(UUID player) {
            }

            @Override
            public void onReady(UUID player) {
            }

            @Override
            public void onUnready(UUID player) {
            }

            @Override
            public void onConfirmTrade(UUID player) {
            }

            @Override
            public void onUpdateItems(UUID player, class_1799 pickedStack, int previousSlotIndex) {
            }

            @Override
            public void onUpdateMoney(UUID player, int money) throws TradeException.NotEnoughMoneyException {
            }

            @Override
            public void onUpdatePokemon(UUID player, UUID pickedPoke) {
            }

            @Override
            public boolean validateTrade(UUID player) {
                return false;
            }

            @Override
            public void completeTrade() {
            }
        };
    }
}
