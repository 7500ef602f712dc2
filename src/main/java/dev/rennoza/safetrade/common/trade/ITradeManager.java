/*
 * Looks up the trade session that belongs to a player's UUID.
 */
package dev.rennoza.safetrade.common.trade;

import java.util.UUID;

public interface ITradeManager {

    ITradeInstance getTrade(UUID player);
}
