/*
 * Sets up the client side of the trading mod at client start. It fills the shared painter fields
 * with texture-drawing lambdas and registers a screen factory for each menu type. It also adds a
 * tooltip line showing how many of a hovered inventory stack the player offers in an open trade.
 * On a world change during a Cobblemon battle it ends the battle and arms pendingDisconnect. The
 * end-of-tick handler counts that down, opens a disconnect screen once, and resets the counter to
 * -1.
 */
package dev.rennoza.safetrade.client;

import com.cobblemon.mod.common.client.CobblemonClient;

import dev.rennoza.safetrade.client.gui.PickMoneyScreen;
import dev.rennoza.safetrade.client.gui.PickQuantityScreen;
import dev.rennoza.safetrade.client.gui.TradeScreen;
import dev.rennoza.safetrade.common.SafeTradeModCommon;
import dev.rennoza.safetrade.common.gui.PickMoneyGuiDescription;
import dev.rennoza.safetrade.common.gui.PickQuantityGuiDescription;
import dev.rennoza.safetrade.common.gui.TradeBackgroundPainters;
import dev.rennoza.safetrade.common.gui.TradeGuiDescription;
import dev.rennoza.safetrade.common.gui.widget.WCustomItemSlot;

import io.github.cottonmc.cotton.gui.client.BackgroundPainter;
import io.github.cottonmc.cotton.gui.client.ScreenDrawing;
import io.github.cottonmc.cotton.gui.widget.data.Texture;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientWorldEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3929;
import net.minecraft.class_419;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_746;

public class SafeTradeModClient implements ClientModInitializer {

    // Ticks left before the disconnect screen is shown; -1 when none is pending
    private static int pendingDisconnect = -1;

    @Override
    public void onInitializeClient() {
        SafeTradeModCommon.logger().info("SafeTrade starting client-side...");

        // Runs before the factories are registered, so the painter fields are already set when any
        // of these screens is built.
        registerBackgroundPainters();
        registerDisconnectScreen();

        // Each factory casts the menu's GUI description to the concrete type for that menu key, so
        // a mismatched registration throws ClassCastException when the screen opens;
        // inventory.field_7546 is passed as the screen's player argument.
        class_3929.method_17542(SafeTradeModCommon.TRADE_MENU, (gui, inventory, title) ->
                new TradeScreen((TradeGuiDescription) gui, inventory.field_7546, title));

        class_3929.method_17542(SafeTradeModCommon.PICK_QUANTITY_MENU, (gui, inventory, title) ->
                new PickQuantityScreen((PickQuantityGuiDescription) gui, inventory.field_7546, title));

        class_3929.method_17542(SafeTradeModCommon.PICK_MONEY_MENU, (gui, inventory, title) ->
                new PickMoneyScreen((PickMoneyGuiDescription) gui, inventory.field_7546, title));

        // Adds lore only while the open menu is a TradeGuiDescription.
        ItemTooltipCallback.EVENT.register((item, context, flag, lore) -> {
            class_746 player = class_310.method_1551().field_1724;
            if (player == null) return;

            if (player.field_7512 instanceof TradeGuiDescription gui) {
                if (item.method_7960()) return;
                // The hovered stack is matched by reference (==) against the main inventory list,
                // so an equal but separate stack gives -1 and no lore line.
                int slot = -1;
                for (int i = 0; i < player.method_31548().field_7547.size(); i++) {
                    if (player.method_31548().field_7547.get(i) == item) {
                        slot = i;
                        break;
                    }
                }
                if (slot == -1) return;
                // ownOffer.items is keyed by that inventory index, e.g. the stack at index 5 with
                // items mapping 5 to a stack of 3 gets the offering line with 3. A missing key
                // yields the empty stack, which the next check rejects.
                class_1799 itemOffered = gui.ownOffer.items.getOrDefault(slot, class_1799.field_8037);
                if (itemOffered.method_7960()) return;
                lore.add(class_2561.method_43469("gui.safetrade.trade.offering_item_lore", itemOffered.method_7947()));
            }
        });

    }

    @SuppressWarnings("DataFlowIssue")
    void registerBackgroundPainters() {
        TradeBackgroundPainters.TRADE_PAINTER = (context, left, top, panel) ->
                ScreenDrawing.texturedRect(context, left, top, panel.getWidth(), panel.getHeight(), new Texture(SafeTradeModCommon.id("textures/gui/trade_background.png"), Texture.Type.STANDALONE), 0xFFFFFFFF);

        // One painter serves both the item and Pokémon offer grids. It tiles one 18-pixel cell per
        // whole column and row that fits, e.g. a 54x36 panel gives 3x2 cells, and the cell at
        // column x, row y gets index startIndex + x + y*3.
        BackgroundPainter SLOT_PAINTER = (context, left, top, panel) -> {
            WCustomItemSlot slot = (WCustomItemSlot) panel;
            for (int x = 0; x < panel.getWidth() / 18; x++) {
                for (int y = 0; y < panel.getHeight() / 18; y++) {
                    int index = slot.getStartIndex() + x + y * (panel.getWidth() / 18);
                    // A big slot draws a 26-pixel texture shifted 4 pixels up and left,
                    // overhanging the 18-pixel cell by 4 on every side; highlighted indices are
                    // tinted 0xFF9D00FF, others drawn with opaque white.
                    if (slot.isBigSlot()) {
                        int sx = x * 18 + left - 4;
                        int sy = y * 18 + top - 4;
                        ScreenDrawing.texturedRect(context, sx, sy, 26, 26, SafeTradeModCommon.id("textures/gui/pokemon_slot.png"), slot.isHighlighted(index) ? 0xFF9D00FF : 0xFFFFFFFF);
                    } else {
                        int sx = x * 18 + left;
                        int sy = y * 18 + top;
                        ScreenDrawing.texturedRect(context, sx, sy, 18, 18, SafeTradeModCommon.id("textures/gui/item_slot.png"), slot.isHighlighted(index) ? 0xFF9D00FF : 0xFFFFFFFF);
                    }
                }
            }
        };
        TradeBackgroundPainters.ITEM_SLOT_PAINTER = SLOT_PAINTER;
        TradeBackgroundPainters.POKE_SLOT_PAINTER = SLOT_PAINTER;

        TradeBackgroundPainters.PICK_ITEM_PAINTER = (context, left, top, panel) ->
                ScreenDrawing.texturedRect(context, left, top, panel.getWidth(), panel.getHeight(), new Texture(SafeTradeModCommon.id("textures/gui/pick_item_background.png")), 0xFFFFFFFF);

        // Same tiling as SLOT_PAINTER but with the pick-item slot texture for both sizes;
        // startIndex is added only for the highlight lookup, giving the same index as above.
        TradeBackgroundPainters.PICK_ITEM_SLOT_PAINTER = (context, left, top, panel) -> {
            WCustomItemSlot slot = (WCustomItemSlot) panel;
            for (int x = 0; x < panel.getWidth() / 18; x++) {
                for (int y = 0; y < panel.getHeight() / 18; y++) {
                    int index = x + y * (panel.getWidth() / 18);
                    if (slot.isBigSlot()) {
                        int sx = x * 18 + left - 4;
                        int sy = y * 18 + top - 4;
                        ScreenDrawing.texturedRect(context, sx, sy, 26, 26, SafeTradeModCommon.id("textures/gui/pick_item_slot.png"), slot.isHighlighted(slot.getStartIndex() + index) ? 0xFF9D00FF : 0xFFFFFFFF);
                    } else {
                        int sx = x * 18 + left;
                        int sy = y * 18 + top;
                        ScreenDrawing.texturedRect(context, sx, sy, 18, 18, SafeTradeModCommon.id("textures/gui/pick_item_slot.png"), slot.isHighlighted(slot.getStartIndex() + index) ? 0xFF9D00FF : 0xFFFFFFFF);
                    }
                }
            }
        };

        TradeBackgroundPainters.PICK_ITEM_QUANTITY_BUTTON_PAINTER = (context, left, top, panel) ->
                ScreenDrawing.texturedRect(context, left, top, panel.getWidth(), panel.getHeight(), new Texture(SafeTradeModCommon.id("textures/gui/pick_item_quantity_button.png")), 0xFFFFFFFF);

        TradeBackgroundPainters.PICK_ITEM_CONFIRM_BUTTON_PAINTER = (context, left, top, panel) ->
                ScreenDrawing.texturedRect(context, left, top, panel.getWidth(), panel.getHeight(), new Texture(SafeTradeModCommon.id("textures/gui/pick_item_confirm_button.png")), 0xFFFFFFFF);

        TradeBackgroundPainters.CHOOSE_AMOUNT_MONEY_PAINTER = (context, left, top, panel) ->
                ScreenDrawing.texturedRect(context, left, top, panel.getWidth(), panel.getHeight(), new Texture(SafeTradeModCommon.id("textures/gui/pick_money_background.png")), 0xFFFFFFFF);
    }

    private static void registerDisconnectScreen() {
        // Changing world during a battle ends it and schedules a disconnect a couple of ticks later
        ClientWorldEvents.AFTER_CLIENT_WORLD_CHANGE.register((mc, world) -> {
            if (CobblemonClient.INSTANCE.getBattle() != null) {
                CobblemonClient.INSTANCE.endBattle();

                pendingDisconnect = 2;
            }
        });

        // While positive the counter only decrements, so after pendingDisconnect = 2 the screen
        // opens on the third end-of-tick (2 -> 1 -> 0 -> open).
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (pendingDisconnect > 0) {
                pendingDisconnect--;
                return;
            }

            if (pendingDisconnect == 0) {
                class_310 mc = class_310.method_1551();
                // If either checked reference is null, no screen is shown, but the counter is
                // still reset below so the check does not repeat every tick.
                if (mc.method_1562() != null && mc.field_1724 != null) {

                    class_2561 title = class_2561.method_43471("Déconnexion");
                    class_2561 reason = class_2561.method_43470("Erreur ... Impossible de changer de serveur en combat.")
                            .method_27692(class_124.field_1061);

                    // The message screen gets a new class_442 as its parent instead of whatever
                    // screen was open.
                    class_437 parent = new class_442();
                    class_437 screen = new class_419(parent, title, reason);

                    mc.method_56134(screen);
                }
                pendingDisconnect = -1;
            }
        });
    }

}
