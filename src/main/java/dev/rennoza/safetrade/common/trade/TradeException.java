/*
 * Checked exceptions for trade failures, each carrying the two players involved. The subclasses
 * name the specific refusal reasons, such as already trading, trades disabled, different worlds,
 * distance, or lack of money. otherPlayer lets a handler find, for a given player, the other side
 * of the exception.
 */
package dev.rennoza.safetrade.common.trade;

import net.minecraft.class_1657;

public class TradeException extends Exception {

    /**
     * The first player passed to the constructor; otherPlayer compares by UUID against it.
     */
    final class_1657 player;
    final class_1657 otherPlayer;

    public TradeException(class_1657 player, class_1657 otherPlayer) {
        this.player = player;
        this.otherPlayer = otherPlayer;
    }

    /**
     * If the argument has the same UUID as the stored player, this returns the stored other
     * player; otherwise it returns the stored player. A null stored player makes it return null.
     */
    public class_1657 otherPlayer(class_1657 player) {
        return this.player != null && this.player.method_5667().equals(player.method_5667()) ? otherPlayer : this.player;
    }

    public static class YouAlreadyInTrade extends TradeException {

        public YouAlreadyInTrade(class_1657 player, class_1657 otherPlayer) {
            super(player, otherPlayer);
        }
    }

    public static class TradesNotEnabled extends TradeException {

        public TradesNotEnabled(class_1657 player, class_1657 otherPlayer) {
            super(player, otherPlayer);
        }
    }

    public static class PlayerAlreadyInTrade extends TradeException {

        public PlayerAlreadyInTrade(class_1657 player, class_1657 otherPlayer) {
            super(player, otherPlayer);
        }
    }

    public static class NotInSameWorld extends TradeException {

        public NotInSameWorld(class_1657 player, class_1657 otherPlayer) {
            super(player, otherPlayer);
        }
    }

    public static class TooFarAway extends TradeException {

        public TooFarAway(class_1657 player, class_1657 otherPlayer) {
            super(player, otherPlayer);
        }
    }

    public static class NotEnoughMoneyException extends TradeException {

        /**
         * Has no other player, so otherPlayer(player) returns null when called with this same
         * player.
         */
        public NotEnoughMoneyException(class_1657 player) {
            super(player, null);
        }
    }
}
