/*
 * Drives the booted mod through a Launcher host. host.run takes text commands such as join, tick,
 * world and battle. host.player and host.client give the server and client side of a named player,
 * and host.draw returns what that client's screen drew as text lines. The tests cover menu
 * registration and the money screen's painting, client-side player lookup, the timing of the
 * disconnect screen after a world change in battle, listener order and veto on the two player
 * events, and ampersand codes in text.
 */
package dev.rennoza.safetrade;

import com.cobblemon.mod.common.client.CobblemonClient;

import dev.rennoza.safetrade.client.gui.PickMoneyScreen;
import dev.rennoza.safetrade.common.SafeTradeModCommon;
import dev.rennoza.safetrade.common.event.SafeTradePlayerEvents;
import dev.rennoza.safetrade.common.gui.PickMoneyGuiDescription;
import dev.rennoza.safetrade.common.util.CommonUtil;
import dev.rennoza.safetrade.common.util.GlobalPosition;

import host.Launcher;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_419;
import net.minecraft.class_442;
import net.minecraft.class_747;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Jobs 1, 10 and 11 through the stand-in host, with the mod booted from fabric.mod.json and its mixins applied.
 */
class HostTest {

    /**
     * JUnit builds a new test instance for each test method, so every test starts with its own
     * Launcher.
     */
    final Launcher host = new Launcher();

    @Test
    void startRegistersTheMenusAndTheMoneyMenuOpensAsItsScreenWithItsPainters() throws Exception {
        // Each menu id must resolve in the menu registry; the id is passed as the failure message.
        for (String menu : List.of("trade_menu", "pick_quantity_menu", "pick_money_menu"))
            assertTrue(class_7923.field_41187.method_10223(SafeTradeModCommon.id(menu)) != null, menu);
        host.run("join Alice");
        // The menu is opened on the server side only; the assertion below checks that Alice's
        // client shows PickMoneyScreen in response.
        host.player("Alice").method_17355(new class_747((id, inventory, player) -> new PickMoneyGuiDescription(id, inventory), class_2561.method_43473()));

        assertInstanceOf(PickMoneyScreen.class, host.client("Alice").field_1755);
        List<String> drawn = host.draw("Alice", 0, 0);
        assertTrue(drawn.stream().anyMatch(line -> line.startsWith("texture safetrade:textures/gui/pick_money_background.png")), drawn::toString);
        assertTrue(drawn.stream().anyMatch(line -> line.startsWith("texture safetrade:textures/gui/pick_item_confirm_button.png")), drawn::toString);
        // No vanilla widget/button sprite may appear, so the screen paints its confirm button with
        // its own texture.
        assertFalse(drawn.stream().anyMatch(line -> line.contains("widget/button")), drawn::toString);
    }

    @Test
    void playerLookupOnAClientAnswersFromThatClientsWorld() throws Exception {
        host.run("join Alice");
        host.run("join Bob");
        // Carol joins in the nether, so Alice's overworld client has no entity for her.
        host.run("join Carol minecraft:the_nether 0 64 0");
        class_310 alice = host.client("Alice");
        class_3222 bob = host.player("Bob");
        class_3222 carol = host.player("Carol");
        List<Object> found = new ArrayList<>();
        // Both lookups run on Alice's client, so CommonUtil.player must answer from that client's
        // world: Bob's client entity, and null for Carol.
        alice.run(() -> {
            found.add(CommonUtil.player(bob.method_5667()));
            found.add(CommonUtil.player(carol.method_5667()));
        });

        assertSame(alice.field_1687.method_18470(bob.method_5667()), found.get(0));
        assertEquals("Bob", ((net.minecraft.class_1657) found.get(0)).method_5477().getString());
        assertNull(found.get(1));
    }

    @Test
    void worldChangeInBattleOpensTheDisconnectScreenOnceOnTheThirdTick() throws Exception {
        host.run("join Bob");
        host.run("join Alice");
        host.run("Alice battle");
        host.run("Alice world minecraft:the_nether");
        class_310 client = host.client("Alice");
        // The client's battle is already gone right after the change, yet the screen must still
        // wait for the third tick.
        client.run(() -> assertNull(CobblemonClient.INSTANCE.getBattle()));
        host.run("tick 2");
        assertNull(client.field_1755);

        host.run("tick");
        class_419 screen = assertInstanceOf(class_419.class, client.field_1755);
        assertEquals("Déconnexion", screen.method_25440().getString());
        assertInstanceOf(class_442.class, screen.parent);
        // The error text and its position are fixed by the draw, and Bob's client gets no screen.
        assertTrue(host.draw("Alice", 0, 0).contains("text \"Erreur ... Impossible de changer de serveur en combat.\" at 213,90 red"));
        assertNull(host.client("Bob").field_1755);
        // Clearing the screen and ticking five more times shows it opens once, not on every later
        // tick.
        client.field_1755 = null;
        host.run("tick 5");
        assertNull(client.field_1755);
    }

    @Test
    void worldChangeOutsideBattleOpensNothing() throws Exception {
        host.run("join Alice");
        host.run("Alice world minecraft:the_nether");
        host.run("tick 5");
        assertNull(host.client("Alice").field_1755);
    }

    @Test
    void switchMenuReachesEveryListenerAndPlayerMoveStopsAtTheFirstVeto() throws Exception {
        host.run("join Alice");
        class_3222 alice = host.player("Alice");
        List<String> heard = new ArrayList<>();
        SafeTradePlayerEvents.SWITCH_MENU.register((player, previous, next) -> heard.add("first " + player.method_5820()));
        SafeTradePlayerEvents.SWITCH_MENU.register((player, previous, next) -> heard.add("second " + player.method_5820()));
        // This listener refuses only Alice, so the one registered after it must not run for her.
        SafeTradePlayerEvents.PLAYER_MOVE.register((player, from, to) -> player != alice);
        SafeTradePlayerEvents.PLAYER_MOVE.register((player, from, to) -> {
            heard.add("after veto " + player.method_5820());
            return true;
        });

        // The invoker is called directly, and both SWITCH_MENU listeners run in registration
        // order.
        SafeTradePlayerEvents.SWITCH_MENU.invoker().onSwitchMenu(alice, alice.field_7512, alice.field_7498);
        GlobalPosition here = GlobalPosition.of(class_1937.field_25179, new class_2338(3, 64, -2));
        boolean allowed = SafeTradePlayerEvents.PLAYER_MOVE.invoker().allowPlayerMove(alice, here, here);

        assertEquals(List.of("first Alice", "second Alice"), heard);
        assertFalse(allowed);
        // The block position given to GlobalPosition.of comes back unchanged from both
        // conversions.
        assertEquals(new class_2338(3, 64, -2), here.toBlockPos());
        assertEquals(here.toBlockPos(), here.toGlobalPos().pos());
    }

    @Test
    void textTurnsAmpersandsIntoSectionSigns() {
        // Every ampersand becomes a section sign, including one followed by a space.
        assertEquals("§aGreen § blue", CommonUtil.text("&aGreen & blue").getString());
    }
}
