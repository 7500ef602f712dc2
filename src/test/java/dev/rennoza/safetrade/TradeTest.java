/*
 * Plays whole trades through the Launcher's text commands and reads back what each player sees.
 * Before each test, two players join three blocks apart. Alice gets four items, a level-12 shiny
 * pikachu and 100 money, and both send /trade to each other so a trade is open. Clicks are client
 * screen coordinates, while chat, draw output and tooltips come back as strings. The tests check
 * messages, sprites and tooltips on each side, plus the final inventories and parties.
 */
package dev.rennoza.safetrade;

import dev.rennoza.safetrade.client.gui.PickQuantityScreen;
import dev.rennoza.safetrade.client.gui.TradeScreen;

import host.Launcher;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Jobs 2 to 9 through the launcher's verbs: Alice and Bob, three blocks apart, in a started trade.
 */
class TradeTest {

    static {
        // Registers an item under cobbreeding:pokemon_egg once when the class loads, before any
        // setup gives one to Alice.
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60654("cobbreeding:pokemon_egg"), new class_1792());
    }

    final Launcher host = new Launcher();

    @BeforeEach
    void startTrade() throws Exception {
        // The four gives fill Alice's slots 0 to 3 as diamond, emerald, shulker box and egg, drawn
        // at x 30, 48, 66 and 84 on row 96.
        run("join Alice", "join Bob minecraft:overworld 3 64 0", "give Alice minecraft:diamond 1", "give Alice minecraft:emerald 16",
                "give Alice minecraft:shulker_box 1", "give Alice cobbreeding:pokemon_egg 1", "pokemon Alice pikachu 12 shiny",
                "money Alice 100", "Alice /trade Bob", "Bob /trade Alice");
    }

    void run(String... lines) throws Exception {
        for (String line : lines) host.run(line);
    }

    List<String> chat(String name) {
        return host.client(name).chat.stream().map(class_2561::getString).toList();
    }

    boolean draws(String name, String drawn) {
        // Drawing with the cursor at -1000,-1000 keeps it away from every widget, so the output
        // has no hover or tooltip lines.
        return host.draw(name, -1000, -1000).stream().anyMatch(line -> line.contains(drawn));
    }

    String tooltip(String name, int x, int y) {
        // Returns the first tooltip line, or an empty string when nothing is hovered.
        return host.draw(name, x, y).stream().filter(line -> line.startsWith("tooltip")).findFirst().orElse("");
    }

    @Test
    void requestAndAnswerOpenTheTradeScreenOnBothSides() {
        // Chat holds only the request messages; starting the trade adds nothing.
        assertEquals(List.of("Trade request sent to Bob."), chat("Alice"));
        assertEquals(List.of("Alice wants to trade with you: /trade Alice to accept."), chat("Bob"));
        assertInstanceOf(TradeScreen.class, host.client("Alice").field_1755);
        assertTrue(draws("Bob", "text \"Alice\" at 236,158"));
    }

    @Test
    void requestsAreRefusedWhileTradingInAnotherWorldOrFarAway() throws Exception {
        run("join Carol minecraft:overworld 0 64 2", "join Dave minecraft:the_nether 0 64 0", "join Erin minecraft:overworld 100 64 0",
                "Alice /trade Carol", "Carol /trade Bob", "Carol /trade Dave", "Carol /trade Erin");
        // Index 1 because Alice's first line is the request she sent to Bob.
        assertEquals("You are already trading.", chat("Alice").get(1));
        // Carol is near Alice but gets only these three refusals: Bob is trading, Dave is in
        // another level, and Erin is 100 blocks away. No request message is sent to any of them.
        assertEquals(List.of("Bob is already trading.", "Dave is in another world.", "Erin is too far away."), chat("Carol"));
    }

    @Test
    void itemsAreOfferedAtOnceOrThroughTheQuantityScreenAndTakenBack() throws Exception {
        // Diamond, shulker box and egg are offered at once, while the stack of 16 emeralds opens
        // the quantity screen.
        run("Alice click 30 96", "Alice click 66 96", "Alice click 84 96", "Alice click 48 96");
        assertInstanceOf(PickQuantityScreen.class, host.client("Alice").field_1755);
        // The quantity clicks end at 15, as the emerald draw check below confirms.
        run("Alice click 239 117", "Alice click 187 117", "Alice click 187 117", "tick");
        assertTrue(draws("Alice", "item 15 minecraft:emerald"));
        // Confirms the 15, then clicking the diamond again takes it back out of the offer.
        run("Alice click 213 142", "Alice click 30 96");

        // The tinted slot at 45,93 belongs to the emerald at 48; the diamond's slot at 27,93 is no
        // longer tinted.
        assertTrue(draws("Alice", "item_slot.png at 45,93 size 18x18 tint FF9D00FF"));
        assertFalse(draws("Alice", "item_slot.png at 27,93 size 18x18 tint"));
        assertTrue(draws("Bob", "item 15 minecraft:emerald at 256,40"));
        // Bob sees only the emeralds: the shulker box and egg stay in Alice's offer but never
        // reach his side.
        assertFalse(draws("Bob", "diamond") || draws("Bob", "shulker_box") || draws("Bob", "pokemon_egg"));
    }

    @Test
    void offeredStackGetsTheOfferLineInItsTooltip() throws Exception {
        run("Alice click 48 96", "Alice click 187 117", "Alice click 213 142");
        assertEquals("tooltip at 48,96: minecraft:emerald | Offering 15", tooltip("Alice", 48, 96));
        assertEquals("tooltip at 30,96: minecraft:diamond", tooltip("Alice", 30, 96));
    }

    @Test
    void offeredPokemonShowsItsPreviewToTheOtherPlayer() throws Exception {
        run("Alice click 30 126");
        assertTrue(draws("Alice", "pokemon_slot.png at 23,119 size 26x26 tint FF9D00FF"));
        assertTrue(tooltip("Bob", 240, 130).matches("tooltip at 240,130: pikachu \\| Niveau: 12 \\| Shiny: Oui \\| Genre: .*"
                + " \\| IVs \\(\\d+%\\): \\|     HP: \\d+ \\| Attack: .* \\| Attaques: \\|     Tackle"));
        run("Alice click 30 126");
        assertFalse(draws("Bob", "pokemon_model"));
    }

    @Test
    void moneyFieldTakesWholeNumbersAndAnAmountAboveTheBalanceEndsTheTrade() throws Exception {
        // Typing 5a0 yields 50, since the field keeps only the digits.
        run("Alice click 195 158", "Alice click 210 120", "Alice type 5a0", "Alice click 213 142");
        assertTrue(draws("Bob", "text \"50\" at 327,158"));
        // Bob has no money score, so his balance counts as 0 and an offer of 1 is above it.
        run("Bob click 195 158", "Bob click 210 120", "Bob type 1", "Bob click 213 142");
        assertNull(host.client("Bob").field_1755);
        assertEquals("The trade was cancelled.", chat("Alice").getLast());
    }

    @Test
    void readyCountdownAndConfirmExchangeTheOffers() throws Exception {
        // Alice offers the diamond, the shulker box, the pikachu and 40 money, and Bob offers his
        // eevee.
        run("pokemon Bob eevee 8", "money Bob 7", "Alice click 30 96", "Alice click 66 96", "Alice click 30 126", "Alice click 195 158",
                "Alice click 210 120", "Alice type 40", "Alice click 213 142", "Bob click 30 126");
        run("Alice click 100 183", "Bob click 100 183", "tick");
        assertTrue(draws("Alice", "...\" at 205,180"));
        // Waiting 3.1 seconds passes the 3-second countdown before Alice confirms; Bob still shows
        // Confirm until he clicks.
        run("wait 3.1", "tick", "Alice click 100 183");
        assertTrue(draws("Bob", "text \"Confirm\""));
        run("Bob click 100 183");

        assertEquals("The trade is complete.", chat("Bob").getLast());
        assertNull(host.client("Alice").field_1755);
        assertEquals("1 minecraft:diamond", host.player("Bob").method_31548().method_5438(0).toString());
        // The shulker box stays in Alice's slot 2 because it was never shown to Bob, while the
        // diamond lands in Bob's slot 0.
        assertEquals("1 minecraft:shulker_box", host.player("Alice").method_31548().method_5438(2).toString());
        // Each party's only pokemon is now the one the partner offered.
        assertEquals("pikachu", host.party("Bob").get(0).getDisplayName().getString());
        assertEquals("eevee", host.party("Alice").get(0).getDisplayName().getString());
    }

    @Test
    void readySpritesShowTheirHoverText() throws Exception {
        assertEquals("tooltip at 190,180: You are not ready", tooltip("Alice", 190, 180));
        run("Bob click 100 183", "tick");
        assertEquals("tooltip at 235,180: The other player is ready", tooltip("Alice", 235, 180));
        // Once Bob is ready, his button reads Edit.
        assertTrue(draws("Bob", "text \"Edit\""));
    }

    @Test
    void anyChangeClearsReadyOnBothSides() throws Exception {
        // Offering the diamond after both are ready runs changed, so neither side draws the
        // approved sprite.
        run("Bob click 100 183", "Alice click 100 183", "Alice click 30 96", "tick");
        assertFalse(draws("Alice", "approved.png") || draws("Bob", "approved.png"));
    }

    @Test
    void confirmedTradeIsCancelledWhenAnOfferedStackIsGone() throws Exception {
        run("Alice click 30 96", "Alice click 100 183", "Bob click 100 183", "wait 3.1");
        // The offered diamond stack is set to count 0 after the countdown, so validateTrade fails
        // when both confirm.
        host.player("Alice").method_31548().method_5438(0).method_7939(0);
        run("Alice click 100 183", "Bob click 100 183");
        assertEquals("The trade was cancelled.", chat("Bob").getLast());
        // Bob's slot 0 is still empty, so nothing was moved.
        assertTrue(host.player("Bob").method_31548().method_5438(0).method_7960());
    }

    @Test
    void closingTheScreenEndsTheTradeWithNothingMoved() throws Exception {
        run("Alice click 30 96", "Alice close");
        assertNull(host.client("Bob").field_1755);
        assertEquals("The trade was cancelled.", chat("Bob").getLast());
        assertEquals("1 minecraft:diamond", host.player("Alice").method_31548().method_5438(0).toString());
        // A new request is accepted because forget dropped the trade and the old requests were
        // cleared when it started.
        run("Alice /trade Bob");
        assertEquals("Trade request sent to Bob.", chat("Alice").getLast());
    }

    @Test
    void quittingOrMovingAwayEndsTheTradeButANearbyMoveDoesNot() throws Exception {
        // A move to x 5 is 5 blocks from Alice, within MAX_DISTANCE, so the trade screen stays.
        run("Bob tp minecraft:overworld 5 64 0");
        assertInstanceOf(TradeScreen.class, host.client("Alice").field_1755);
        // x 50 is past MAX_DISTANCE, which cancels the trade.
        run("Bob tp minecraft:overworld 50 64 0");
        assertEquals("The trade was cancelled.", chat("Alice").getLast());
        // A new trade starts, then moving to the nether ends it through the level check.
        run("Bob tp minecraft:overworld 3 64 0", "Alice /trade Bob", "Bob /trade Alice", "Bob tp minecraft:the_nether 3 64 0");
        assertNull(host.client("Alice").field_1755);
        // A third trade ends through the disconnect listener.
        run("Bob tp minecraft:overworld 3 64 0", "Alice /trade Bob", "Bob /trade Alice", "Bob quit");
        assertEquals("The trade was cancelled.", chat("Alice").getLast());
        assertNull(host.client("Alice").field_1755);
    }
}
