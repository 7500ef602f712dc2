/*
 * Runs one two-player trade from the moment TradeManager creates it until it ends. The GUI and
 * TradeManager's listeners call the on... methods, which edit the two PlayerOffers. Each edit
 * clears ready and confirm on both sides and resends both offers to whichever player has the trade
 * menu open. Readiness sets a shared countdown date. When both sides confirm, each offer is
 * checked against the live inventory, party and money score, and completeTrade swaps them. Every
 * ending goes through end, which closes the menus with the switch event muted, calls forget and
 * sends each player one chat message.
 */
package dev.rennoza.safetrade.common.trade;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.pokemon.Pokemon;

import dev.rennoza.safetrade.common.event.SafeTradePlayerEvents;
import dev.rennoza.safetrade.common.gui.TradeGuiContainer;
import dev.rennoza.safetrade.common.gui.TradeGuiDescription;

import io.github.cottonmc.cotton.gui.networking.NetworkSide;
import io.github.cottonmc.cotton.gui.networking.ScreenNetworking;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_3222;
import net.minecraft.class_747;
import net.minecraft.class_9013;

/**
 * One trade between two server players, each with an offer; money is the score in the "money" objective.
 */
public class TradeInstance implements ITradeInstance {

    /**
     * Seconds from both players being ready until the button confirms.
     */
    public static final int COUNTDOWN_SECONDS = 3;

    private final TradeManager manager;
    private final class_3222 first;
    private final class_3222 second;
    /**
     * firstOffer belongs to first and secondOffer to second; offer, partner and playerOf depend on
     * this pairing.
     */
    private final PlayerOffer firstOffer;
    private final PlayerOffer secondOffer;

    TradeInstance(TradeManager manager, class_3222 first, class_3222 second) {
        this.manager = manager;
        this.first = first;
        this.second = second;
        this.firstOffer = new PlayerOffer(first.method_5667());
        this.secondOffer = new PlayerOffer(second.method_5667());
        // Only the second offer has isFirstTradePlayer cleared; the first keeps the value
        // PlayerOffer starts with.
        this.secondOffer.isFirstTradePlayer = false;
    }

    /**
     * Any UUID other than first's, including one belonging to neither trader, is treated as
     * second's here. So partner, playerOf and offer expect one of the two traders.
     */
    class_3222 partner(UUID player) {
        return first.method_5667().equals(player) ? second : first;
    }

    private class_3222 playerOf(UUID player) {
        return first.method_5667().equals(player) ? first : second;
    }

    private PlayerOffer offer(UUID player) {
        return first.method_5667().equals(player) ? firstOffer : secondOffer;
    }

    /**
     * A missing money objective or a player with no score both count as 0. Example: a player who
     * was never given money has balance 0, so any offer above 0 is refused.
     */
    private static int balance(class_3222 player) {
        class_269 scoreboard = player.field_13995.method_3845();
        class_266 objective = scoreboard.method_1170("money");
        class_9013 score = objective == null ? null : scoreboard.method_55430(player, objective);
        return score == null ? 0 : score.method_55397();
    }

    /**
     * Sets the score to the current balance plus amount, and amount may be negative. Example:
     * balance 100 and amount -40 gives 60.
     */
    private static void addBalance(class_3222 player, int amount) {
        class_269 scoreboard = player.field_13995.method_3845();
        scoreboard.method_1180(player, scoreboard.method_1170("money")).method_55410(balance(player) + amount);
    }

    @Override
    public void openTradeInventory() {
        for (class_3222 player : List.of(first, second)) {
            // A player already in the trade menu is skipped, so a second call does not reopen the
            // menu or replace its state.
            if (player.field_7512 instanceof TradeGuiDescription) continue;
            // The flag is set back to true afterwards, not to its earlier value.
            SafeTradePlayerEvents.SHOULD_FIRE_SWITCH_MENU_EVENT = false;
            player.method_17355(new class_747((id, inventory, ignored) -> new TradeGuiDescription(id, inventory, new TradeGuiContainer()),
                    class_2561.method_43473()));
            SafeTradePlayerEvents.SHOULD_FIRE_SWITCH_MENU_EVENT = true;
        }
        // Offers go out only after both menus exist, since sendOffers skips anyone whose open menu
        // is not the trade menu.
        sendOffers();
    }

    private void sendOffers() {
        for (class_3222 player : List.of(first, second)) {
            // A player sitting in the quantity or money picker gets no update here.
            if (!(player.field_7512 instanceof TradeGuiDescription gui)) continue;
            // The menu is handed the live PlayerOffer objects, so it holds the same instances this
            // class keeps editing.
            gui.ownOffer = offer(player.method_5667());
            gui.otherPlayerOffer = offer(partner(player.method_5667()).method_5667());
            ScreenNetworking server = ScreenNetworking.of(gui, NetworkSide.SERVER);
            server.send(TradeGuiDescription.UPDATE_OWN_OFFER_MESSAGE, PlayerOffer.CODEC, gui.ownOffer);
            server.send(TradeGuiDescription.UPDATE_OTHER_OFFER_MESSAGE, PlayerOffer.CODEC, gui.otherPlayerOffer);
        }
    }

    /**
     * Any change to an offer clears ready and confirm on both sides.
     */
    private void changed() {
        // Both offers reset, not just the changed one, so neither side stays ready or confirmed on
        // terms the partner has just altered.
        for (PlayerOffer offer : List.of(firstOffer, secondOffer)) {
            offer.ready = false;
            offer.confirmed = false;
            offer.readyDate = null;
        }
        sendOffers();
    }

    @Override
    public void closeTradeInventory() {
        // Muted for the whole loop. Otherwise the switch listener would see a trade menu closing,
        // call onTradeInventoryClosed and re-enter end for a trade that is still registered.
        SafeTradePlayerEvents.SHOULD_FIRE_SWITCH_MENU_EVENT = false;
        // Players inside the quantity or money pickers are closed too, since isTradeMenu counts
        // all three menus.
        for (class_3222 player : List.of(first, second))
            if (TradeManager.isTradeMenu(player.field_7512)) player.method_7346();
        SafeTradePlayerEvents.SHOULD_FIRE_SWITCH_MENU_EVENT = true;
    }

    @Override
    public void onTradeInventoryClosed(UUID player) {
        // Closing the menu, quitting and moving away all end the trade the same way as an explicit
        // cancel.
        onCancelTrade(player);
    }

    @Override
    public void onQuit(UUID player) {
        onCancelTrade(player);
    }

    @Override
    public void onMoveFarAway(UUID player) {
        onCancelTrade(player);
    }

    @Override
    public void onCancelTrade(UUID player) {
        // The player argument is unused: either side cancelling ends the trade for both with the
        // same message.
        end("gui.safetrade.trade.cancelled");
    }

    private void end(String message) {
        // The menus close before forget while the trade is still registered, and the muted event
        // keeps this from recursing.
        closeTradeInventory();
        manager.forget(this);
        first.method_43496(class_2561.method_43471(message));
        second.method_43496(class_2561.method_43471(message));
    }

    @Override
    public void onReady(UUID player) {
        setReady(player, true);
    }

    @Override
    public void onUnready(UUID player) {
        setReady(player, false);
    }

    /**
     * Once both players are ready, both get the same ready date, COUNTDOWN_SECONDS ahead; otherwise none.
     */
    private void setReady(UUID player, boolean ready) {
        // Setting ready leaves confirmed as it is; only changed clears both.
        offer(player).ready = ready;
        // Both offers get one shared date, or null if either side is not ready. Example: second
        // becomes ready at T while first already is, and both dates become T plus 3000 ms. Either
        // side unreadying clears both. The long literal keeps the product in long arithmetic.
        Date readyDate = firstOffer.ready && secondOffer.ready ? new Date(System.currentTimeMillis() + COUNTDOWN_SECONDS * 1000L) : null;
        firstOffer.readyDate = readyDate;
        secondOffer.readyDate = readyDate;
        sendOffers();
    }

    @Override
    public void onConfirmTrade(UUID player) {
        offer(player).confirmed = true;
        // Until both sides have confirmed, the new state is only sent out. With both confirmed,
        // each side is validated, and if either fails, the whole trade is cancelled with nothing
        // moved.
        if (!firstOffer.confirmed || !secondOffer.confirmed) sendOffers();
        else if (validateTrade(first.method_5667()) && validateTrade(second.method_5667())) completeTrade();
        else onCancelTrade(player);
    }

    @Override
    public void onUpdateItems(UUID player, class_1799 pickedStack, int previousSlotIndex) {
        PlayerOffer offer = offer(player);
        // Items are keyed by the slot they came from, so an empty picked stack removes that slot's
        // entry instead of storing it.
        if (pickedStack.method_7960()) offer.items.remove(previousSlotIndex);
        else offer.items.put(previousSlotIndex, pickedStack.method_7972());
        offer.copyItems();
        changed();
    }

    @Override
    public void onUpdateMoney(UUID player, int money) throws TradeException.NotEnoughMoneyException {
        // Only an amount above the current balance is refused. Example: balance 100 accepts 100
        // and throws for 101. The offer is untouched when this throws.
        if (money > balance(playerOf(player))) throw new TradeException.NotEnoughMoneyException(playerOf(player));
        offer(player).money = money;
        changed();
    }

    @Override
    public void onUpdatePokemon(UUID player, UUID pickedPoke) {
        PlayerOffer offer = offer(player);
        PlayerPartyStore party = party(player);
        // Scans party slots 0 to 5 for the picked UUID. A slot already in the offer is removed and
        // any other match is added, so picking the same pokemon twice takes it back.
        for (int index = 0; index < 6; index++) {
            Pokemon pokemon = party.get(index);
            if (pokemon == null || !pokemon.getUuid().equals(pickedPoke)) continue;
            if (offer.pokemon.containsKey(index)) offer.pokemon.remove(index);
            else offer.pokemon.put(index, pokemon);
        }
        // Runs even when no slot matched, so a stale UUID still clears both ready states.
        changed();
    }

    private PlayerPartyStore party(UUID player) {
        return Cobblemon.INSTANCE.getStorage().getParty(player, playerOf(player).method_56673());
    }

    @Override
    public boolean validateTrade(UUID player) {
        // Each offered slot must still hold a stack with the same method_7909 and a method_7947 no
        // smaller than offered. Each offered party slot must still hold a pokemon with the same
        // UUID. The offered money must not exceed the current score. Example: 15 emeralds offered
        // from a slot now holding 14 fails.
        PlayerOffer offer = offer(player);
        for (Map.Entry<Integer, class_1799> entry : offer.items.entrySet()) {
            class_1799 stack = playerOf(player).method_31548().method_5438(entry.getKey());
            if (stack.method_7909() != entry.getValue().method_7909() || stack.method_7947() < entry.getValue().method_7947()) return false;
        }
        for (Map.Entry<Integer, Pokemon> entry : offer.pokemon.entrySet()) {
            Pokemon pokemon = party(player).get(entry.getKey());
            if (pokemon == null || !pokemon.getUuid().equals(entry.getValue().getUuid())) return false;
        }
        return offer.money <= balance(playerOf(player));
    }

    /**
     * Moves what each side was shown (PlayerOffer's own filter) to the other player, then ends the trade.
     */
    @Override
    public void completeTrade() {
        // Both sides are taken out before anything is handed over, so each inventory gives up its
        // offered stacks before receiving the partner's.
        List<class_1799> toSecond = take(first, firstOffer);
        List<class_1799> toFirst = take(second, secondOffer);
        toSecond.forEach(second.method_31548()::method_7394);
        toFirst.forEach(first.method_31548()::method_7394);
        // Each party loses its offered pokemon before receiving the partner's, so no pokemon sits
        // in two parties during the swap.
        firstOffer.pokemon.values().forEach(party(first.method_5667())::remove);
        secondOffer.pokemon.values().forEach(party(second.method_5667())::remove);
        firstOffer.pokemon.values().forEach(party(second.method_5667())::add);
        secondOffer.pokemon.values().forEach(party(first.method_5667())::add);
        // Only the difference moves. Example: first offers 40 and second 0, so first's score drops
        // by 40 and second's rises by 40. Equal offers change no score.
        if (firstOffer.money != secondOffer.money) {
            addBalance(first, secondOffer.money - firstOffer.money);
            addBalance(second, firstOffer.money - secondOffer.money);
        }
        end("gui.safetrade.trade.completed");
    }

    /**
     * getItems keys are slot numbers as strings. For each entry, method_7971 is called with the
     * offered count on the stack in that slot, and its results form the list handed over.
     */
    private static List<class_1799> take(class_3222 player, PlayerOffer offer) {
        return offer.getItems().entrySet().stream().map(entry -> player.method_31548()
                .method_5438(Integer.parseInt(entry.getKey())).method_7971(entry.getValue().method_7947())).toList();
    }
}
