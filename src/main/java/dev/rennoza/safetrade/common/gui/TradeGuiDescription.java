/*
 * Builds and runs a two-sided trade screen, with the player's own inventory, party and money on
 * the left and the other player's offer on the right. Buttons on the client send small integer
 * messages through ScreenNetworking, and the server-side receivers check them and forward them to
 * the player's ITradeInstance. Offer updates come back as whole PlayerOffer messages, which
 * replace ownOffer or otherPlayerOffer. They then refresh the ready icons, the button label and
 * the mirrored slots of the other offer. Highlighting, name and money labels read those two offer
 * fields each time they are drawn, so replacing the field is enough to update them.
 */
package dev.rennoza.safetrade.common.gui;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.mojang.serialization.Codec;

import dev.rennoza.safetrade.common.SafeTradeModCommon;
import dev.rennoza.safetrade.common.event.SafeTradePlayerEvents;
import dev.rennoza.safetrade.common.gui.widget.WAutoSizedLabel;
import dev.rennoza.safetrade.common.gui.widget.WCustomButton;
import dev.rennoza.safetrade.common.gui.widget.WCustomItemSlot;
import dev.rennoza.safetrade.common.gui.widget.WCustomSprite;
import dev.rennoza.safetrade.common.gui.widget.WSizedBox;
import dev.rennoza.safetrade.common.trade.ITradeInstance;
import dev.rennoza.safetrade.common.trade.PlayerOffer;
import dev.rennoza.safetrade.common.util.CommonUtil;

import io.github.cottonmc.cotton.gui.SyncedGuiDescription;
import io.github.cottonmc.cotton.gui.client.BackgroundPainter;
import io.github.cottonmc.cotton.gui.networking.NetworkSide;
import io.github.cottonmc.cotton.gui.networking.ScreenNetworking;
import io.github.cottonmc.cotton.gui.widget.WBox;
import io.github.cottonmc.cotton.gui.widget.WButton;
import io.github.cottonmc.cotton.gui.widget.WDynamicLabel;
import io.github.cottonmc.cotton.gui.widget.WPlainPanel;
import io.github.cottonmc.cotton.gui.widget.WWidget;
import io.github.cottonmc.cotton.gui.widget.data.Axis;
import io.github.cottonmc.cotton.gui.widget.data.HorizontalAlignment;
import io.github.cottonmc.cotton.gui.widget.data.Insets;
import io.github.cottonmc.cotton.gui.widget.data.VerticalAlignment;
import io.github.cottonmc.cotton.gui.widget.icon.TextureIcon;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1277;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_747;

import static dev.rennoza.safetrade.common.SafeTradeModCommon.id;

public class TradeGuiDescription extends SyncedGuiDescription {

    /**
     * Size of the single vertical box that holds the whole layout; init places it at 0,0 in the
     * root panel.
     */
    static final int TRADE_GUI_WIDTH = 400;
    static final int TRADE_GUI_HEIGHT = 186;
    /**
     * Message ids from client buttons to the server receivers; each carries one Codec.INT payload,
     * which is a slot index or an ignored 0.
     */
    static final class_2960 BUTTON_CLICK_SELECT_QUANTITY = id("button_click_select_quantity");
    static final class_2960 BUTTON_CLICK_SELECT_MONEY = id("button_click_select_money");
    static final class_2960 BUTTON_CLICK_SELECT_POKE = id("button_click_select_poke");
    static final class_2960 BUTTON_CLICK_CONFIRM_TRADE = id("button_click_confirm_trade");

    /**
     * Message ids for offers pushed to the client, decoded with PlayerOffer.CODEC.
     */
    public static final class_2960 UPDATE_OTHER_OFFER_MESSAGE = id("update_other_offer");
    public static final class_2960 UPDATE_OWN_OFFER_MESSAGE = id("update_own_offer");

    final class_1657 player;
    /**
     * Mirror of the other player's offer, 42 slots: indices 0–35 hold the 9×4 item grid and 36–41
     * hold the six party entries, filled by updateOtherOfferContainer.
     */
    final class_1277 otherOfferContainer = new class_1277(6 * 7);
    /**
     * Null-checked by every server receiver, because the manager lookup can give no trade for this
     * player.
     */
    final ITradeInstance trade;

    /**
     * Both offers start as PlayerOffer objects built from class_156.field_25140 and are later
     * replaced whole by incoming messages, never edited in place here.
     */
    public PlayerOffer ownOffer = new PlayerOffer(class_156.field_25140);
    public PlayerOffer otherPlayerOffer = new PlayerOffer(class_156.field_25140);

    WCustomSprite ownConfirmationSprite;
    WCustomSprite otherConfirmationSprite;
    WButton ownConfirmationButton;

    public TradeGuiDescription(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new TradeGuiContainer());
    }

    public TradeGuiDescription(int syncId, class_1661 playerInventory, TradeGuiContainer container) {
        super(SafeTradeModCommon.TRADE_MENU, syncId, playerInventory, null, null);

        this.player = playerInventory.field_7546;
        // When method_8608 is true the instance is ITradeInstance.empty(); otherwise the running
        // trade is looked up by the player's UUID.
        this.trade = this.world.method_8608() ? ITradeInstance.empty() : SafeTradeModCommon.tradeManager().getTrade(this.player.method_5667());

        ScreenNetworking server = ScreenNetworking.of(this, NetworkSide.SERVER);
        server.receive(BUTTON_CLICK_SELECT_QUANTITY, Codec.INT, given -> {
            int slot = given;
            if (this.trade == null) return;
            // Rejects indices outside the 36 inventory positions the left grid shows (0–35), so a
            // bad payload never reaches the inventory read.
            if (slot < 0 || slot >= 9 * 4) return;
            class_1799 item = playerInventory.method_5438(slot);
            if (item.method_7960()) return;
            // Clicking an item that is already offered withdraws it by sending the empty item for
            // that slot instead of opening a picker.
            if (this.ownOffer.items.containsKey(slot)) {
                this.trade.onUpdateItems(this.player.method_5667(), class_1799.field_8037, slot);
                return;
            }
            // An item whose method_7947 is 1 is offered directly; any other count opens
            // PickQuantityGuiDescription for the amount, built on a one-slot container holding
            // method_7972 of the item.
            if (item.method_7947() == 1) this.trade.onUpdateItems(this.player.method_5667(), item, slot);
            else {
                // The switch-menu event flag is cleared only while the new menu is opened and set
                // back right after, so that one switch does not fire the event.
                SafeTradePlayerEvents.SHOULD_FIRE_SWITCH_MENU_EVENT = false;
                this.player.method_17355(new class_747((id, inventory, player) ->
                        new PickQuantityGuiDescription(id, inventory, new class_1277(item.method_7972()), slot),
                        class_2561.method_43473()));
                SafeTradePlayerEvents.SHOULD_FIRE_SWITCH_MENU_EVENT = true;
            }
        });
        server.receive(BUTTON_CLICK_SELECT_MONEY, Codec.INT, given -> {
            if (this.trade == null) return;
            SafeTradePlayerEvents.SHOULD_FIRE_SWITCH_MENU_EVENT = false;
            // Same event-flag guard as the quantity picker, around opening the money picker; the
            // integer payload is not read.
            this.player.method_17355(new class_747((id, inventory, player) -> new PickMoneyGuiDescription(id, inventory),
                    class_2561.method_43473()));
            SafeTradePlayerEvents.SHOULD_FIRE_SWITCH_MENU_EVENT = true;
        });
        server.receive(BUTTON_CLICK_SELECT_POKE, Codec.INT, given -> {
            int slot = given;
            if (this.trade == null) return;
            // Only party indices 0–5 are accepted; an empty party slot gives null and is ignored.
            if (slot < 0 || slot >= 6) return;
            PlayerPartyStore party = Cobblemon.INSTANCE.getStorage()
                    .getParty(this.player.method_5667(), this.player.method_56673());
            Pokemon poke = party.get(slot);
            if (poke != null) {
                this.trade.onUpdatePokemon(this.player.method_5667(), poke.getUuid());
            }
        });
        server.receive(BUTTON_CLICK_CONFIRM_TRADE, Codec.INT, given -> {
            if (this.trade == null) return;
            // Integer division truncates, so confirming is allowed from under one second before
            // the ready date. For example, 800 ms left gives 0 and confirms, while 2500 ms left
            // gives 2 and falls through to the ready/unready toggle. Without a ready date the
            // click only toggles readiness.
            if (this.ownOffer.getReadyDate() != null && ((this.ownOffer.getReadyDate().getTime() - System.currentTimeMillis()) / 1000) <= 0) {
                this.trade.onConfirmTrade(this.player.method_5667());
            }
            else if (this.ownOffer.ready) this.trade.onUnready(this.player.method_5667());
            else this.trade.onReady(this.player.method_5667());
        });

        ScreenNetworking client = ScreenNetworking.of(this, NetworkSide.CLIENT);
        client.receive(UPDATE_OWN_OFFER_MESSAGE, PlayerOffer.CODEC, given -> {
            // The own offer feeds the highlight predicates and the money label, which read the
            // field directly, so only the confirmation display needs an explicit refresh.
            this.ownOffer = given;
            this.updateConfirmationDisplay();
            // Validating the root again lets widgets whose content changed recompute their layout.
            getRootPanel().validate(this);
        });

        client.receive(UPDATE_OTHER_OFFER_MESSAGE, PlayerOffer.CODEC, given -> {
            this.otherPlayerOffer = given;
            this.updateConfirmationDisplay();
            // The other side's slots read otherOfferContainer, so it must be rebuilt from the new
            // offer before validating.
            updateOtherOfferContainer();
            getRootPanel().validate(this);
        });

        init();
    }

    /**
     * Lays out two columns (own and other) of inventory, party and money, then a bottom row with
     * the ready/confirm button, own status icon, countdown label and the other player's status
     * icon. The sprite and button fields are assigned here, and updateConfirmationDisplay needs
     * them set before it runs.
     */
    void init() {
        WPlainPanel root = new WPlainPanel();
        this.setRootPanel(root);

        // Painters are attached only when world.field_9236 is set; addPainters later keeps this
        // painter because the root then already has one.
        if (world.field_9236)
            root.setBackgroundPainter(TradeBackgroundPainters.TRADE_PAINTER);

        root.setInsets(new Insets(24, 30, 0, 4));

        WBox row = new WBox(Axis.HORIZONTAL);
        row.setSpacing(26);

        WBox own = new WBox(Axis.VERTICAL);
        own.setSpacing(12);
        own.add(buildOwnInventory());
        own.add(buildParty(true));
        own.add(buildMoney(true));
        row.add(own);

        WBox other = new WBox(Axis.VERTICAL);
        other.setSpacing(12);
        other.add(buildOtherInventory());
        other.add(buildParty(false));
        other.add(buildMoney(false));
        row.add(other);

        root.add(new WBox(Axis.VERTICAL) {{
            this.setInsets(Insets.NONE);
            this.add(row);
            this.add(new WBox(Axis.HORIZONTAL) {{
                this.setInsets(new Insets(0, 30, 0, 0));
                this.add(ownConfirmationButton = new WCustomButton(class_2561.method_43471("gui.safetrade.trade.ready_button")) {{
                    if (world.field_9236)
                        this.setOnTick(TradeGuiDescription.this::updateConfirmationDisplay);
                    this.setOnClick(() -> {
                        ScreenNetworking.of(TradeGuiDescription.this, NetworkSide.CLIENT).send(BUTTON_CLICK_CONFIRM_TRADE, Codec.INT, 0);
                    });
                }}, 100, 18);
                this.add(new WSizedBox(15, 0));
                ownConfirmationSprite = new WCustomSprite(id("textures/gui/approved.png"));
                this.add(ownConfirmationSprite);
                this.add(new WDynamicLabel(() -> {
                    // Shows whole seconds left before the ready date, e.g. 2500 ms left gives
                    // "2...", and 800 ms left gives 0 and an empty label, matching the point where
                    // the button starts confirming.
                    if (ownOffer.getReadyDate() != null && ownOffer.getReadyDate().getTime() > System.currentTimeMillis()) {
                        long seconds = (ownOffer.getReadyDate().getTime() - System.currentTimeMillis()) / 1000;
                        if (seconds <= 0) return "";
                        return String.format("%s...", seconds);
                    }
                    return "";
                }) {{
                    this.setVerticalAlignment(VerticalAlignment.CENTER);
                }}, 20, 18);
                otherConfirmationSprite = new WCustomSprite(id("textures/gui/approved.png"));
                this.add(otherConfirmationSprite);
            }});
        }}, 0, 0, TRADE_GUI_WIDTH, TRADE_GUI_HEIGHT);
        root.validate(this);
    }

    /**
     * Builds a row of six one-slot widgets. The own row copies a display item of each party member
     * into its own one-slot container and is clickable and highlightable. The other row views
     * slots 36–41 of otherOfferContainer and has no click handler.
     */
    WWidget buildParty(boolean own) {
        WBox row = new WBox(Axis.HORIZONTAL);
        row.setSpacing(12);

        Function<Integer, Pokemon> pokeGetter;
        if (own) {
            // The own party is read from the client party store when world.field_9236 is set,
            // otherwise from the server storage for this player.
            if (world.field_9236)
                pokeGetter = (index) -> CobblemonClient.INSTANCE.getStorage().getMyParty().get(index);
            else
                pokeGetter = (index) -> Cobblemon.INSTANCE.getStorage().getParty(player.method_5667(), player.method_56673()).get(index);
        }
        else pokeGetter = (index) -> otherPlayerOffer.pokemon.entrySet().stream()
                .filter(entry -> Objects.equals(entry.getKey(), index))
                .map(Map.Entry::getValue)
                .findFirst()
                .orElse(null);

        for (int i = 0; i < 6; i++) {
            // Loop variables cannot be captured by the click lambda, so a final copy is taken.
            final int finalI = i;
            class_1277 container;
            int startIndex;
            UUID pokeUuid;
            if (own) {
                container = new class_1277(1);
                startIndex = 0;
                Pokemon poke = pokeGetter.apply(i);
                if (poke != null) {
                    pokeUuid = poke.getUuid();
                    container.method_5447(0, CommonUtil.buildPokemonDisplay(poke));
                } else pokeUuid = null;
            } else {
                pokeUuid = null;
                container = otherOfferContainer;
                startIndex = 36 + i;
            }
            WCustomItemSlot slot = new WCustomItemSlot(container, startIndex, 1, 1, true) {{
                this.setModifiable(false);
                if (world.field_9236)
                    this.setBackgroundPainter(TradeBackgroundPainters.POKE_SLOT_PAINTER);
                if (own) {
                    setIsHighlighted(ignored -> {
                        if (ownOffer == null || pokeUuid == null) return false;
                        // Matching is by Pokémon UUID, not by party index, so the highlight
                        // follows the offered Pokémon itself.
                        return ownOffer.pokemon.values().stream().anyMatch(poke -> poke.getUuid().equals(pokeUuid));
                    });
                    this.setOnClick(callback -> {
                        ScreenNetworking.of(TradeGuiDescription.this, NetworkSide.CLIENT).send(BUTTON_CLICK_SELECT_POKE, Codec.INT, finalI);
                    });
                }
            }};
            row.add(slot);
        }
        return row;
    }

    /**
     * Both grids share one callback that sends the clicked inventory index and one predicate that
     * highlights indices present as keys of ownOffer.items. The top grid covers indices 9–35 and
     * the bottom row covers 0–8, so those indices match what the quantity receiver checks.
     */
    WWidget buildOwnInventory() {
        Consumer<WCustomItemSlot.ClickableItemCallback> callback = info -> {
            ScreenNetworking.of(this, NetworkSide.CLIENT).send(BUTTON_CLICK_SELECT_QUANTITY, Codec.INT, info.slot());
        };
        Predicate<Integer> IS_HIGHLIGHTED = slot -> {
            if (ownOffer == null) return false;
            return ownOffer.items.containsKey(slot);
        };
        return new WBox(Axis.VERTICAL) {{
            this.setSpacing(0);
            this.add(new WCustomItemSlot(playerInventory, 9, 9, 3, false) {{
                this.setModifiable(false);
                this.setOnClick(callback);
                if (world.field_9236)
                    this.setBackgroundPainter(TradeBackgroundPainters.ITEM_SLOT_PAINTER);
                setIsHighlighted(IS_HIGHLIGHTED);
            }});
            this.add(new WCustomItemSlot(playerInventory, 0, 9, 1, false) {{
                this.setModifiable(false);
                this.setOnClick(callback);
                if (world.field_9236)
                    this.setBackgroundPainter(TradeBackgroundPainters.ITEM_SLOT_PAINTER);
                setIsHighlighted(IS_HIGHLIGHTED);
            }});
        }};
    }

    /**
     * A read-only 9×4 view of slots 0–35 of otherOfferContainer, shifted 2 pixels right by a
     * spacer.
     */
    WWidget buildOtherInventory() {
        return new WBox(Axis.HORIZONTAL) {
            {
                this.add(new WSizedBox(2, 0));
                this.add(new WCustomItemSlot(otherOfferContainer, 0, 9, 4, false) {{
                    this.setModifiable(false);
                    if (world.field_9236)
                        this.setBackgroundPainter(TradeBackgroundPainters.ITEM_SLOT_PAINTER);
                }});
            }
        };
    }

    /**
     * Builds a name bar with a money box on its right, plus an edit button on the own side only.
     * The other side is 8 pixels wider (158 vs 150), so its money box is 68 rather than 60 wide
     * after the 90-pixel name area.
     */
    WWidget buildMoney(boolean own) {
        int fullWidth = 150;
        if (!own) fullWidth += 8;
        final int finalFullWidth = fullWidth;

        return new WBox(Axis.HORIZONTAL) {{
            this.setInsets(Insets.NONE);
            this.setHorizontalAlignment(HorizontalAlignment.CENTER);
            this.setVerticalAlignment(VerticalAlignment.CENTER);
            this.add(new WPlainPanel() {{
                if (world.field_9236)
                    this.setBackgroundPainter(BackgroundPainter.createColorful(-13619152));
                this.setInsets(Insets.NONE);

                int nameWidth = 90;
                this.add(new WBox(Axis.HORIZONTAL) {{
                    this.setInsets(new Insets(3, 3, 1, 2));
                    this.add(new WAutoSizedLabel(() -> {
                        if (own) return player.method_5477().getString();
                        // Falls back to "Unknown" when CommonUtil.player finds nothing for the
                        // offer's player id.
                        if (CommonUtil.player(otherPlayerOffer.player) == null) return "Unknown";
                        return CommonUtil.player(otherPlayerOffer.player).method_5477().getString();
                    }) {{
                        setColor(0xFFFFFF);
                    }});
                }}, 0, 0, finalFullWidth, 10);

                int moneyWidth = finalFullWidth - nameWidth;
                this.add(new WBox(Axis.HORIZONTAL) {{
                    if (world.field_9236)
                        this.setBackgroundPainter(BackgroundPainter.createColorful(-16748386));
                    this.setInsets(new Insets(3, 4, 1, 2));

                    int symbolSize = 10;
                    this.add(new WAutoSizedLabel(() -> {
                        // A US currency format with the symbol blanked and no fraction digits
                        // gives grouped whole numbers, e.g. 1234567 shows as "1,234,567"; the "$"
                        // is drawn as a separate 10-pixel label after it. The formatter is rebuilt
                        // on every call of the label supplier.
                        DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.US);
                        DecimalFormatSymbols decimalFormatSymbols = format.getDecimalFormatSymbols();
                        decimalFormatSymbols.setCurrencySymbol("");
                        format.setDecimalFormatSymbols(decimalFormatSymbols);
                        format.setMaximumFractionDigits(0);
                        return format.format(own ? ownOffer.money  : otherPlayerOffer.money);
                    }) {{
                        this.setColor(0xFFFFFF);
                        // The amount label takes the box width minus the symbol width, e.g. 60 −
                        // 10 = 50 on the own side.
                        this.setSize(moneyWidth - symbolSize, 10);
                    }});
                    this.add(new WAutoSizedLabel("$") {{
                        this.setColor(0xFFFFFF);
                        this.setSize(symbolSize, 10);
                    }});
                }}, nameWidth, 0, moneyWidth, 10);
            }}, finalFullWidth, 10);
            if (own) this.add(new WButton(new TextureIcon(id("textures/widget/edit_icon.png"))) {{
                this.setIconSize(12);
                this.setOnClick(() -> {
                    ScreenNetworking.of(TradeGuiDescription.this, NetworkSide.CLIENT).send(BUTTON_CLICK_SELECT_MONEY, Codec.INT, 0);
                });
            }}, 16, 16);
        }};
    }

    @Environment(EnvType.CLIENT)
    void updateOtherOfferContainer() {
        LinkedList<class_1799> items = otherPlayerOffer.items.values().stream()
                .filter(item -> !item.method_7960())
                .collect(Collectors.toCollection(LinkedList::new));
        // update the 4 item rows
        for (int i = 0; i < 9 * 4; i++) {
            class_1799 stack = items.poll();
            otherOfferContainer.method_5447(i, stack != null && !stack.method_7960() ? stack : class_1799.field_8037);
        }
        // update party
        for (int i = 9 * 4; i < otherOfferContainer.method_5439(); i++) {
            // Container slot 36 maps to party key 0, up to slot 41 for key 5; a missing key clears
            // the slot so a withdrawn Pokémon disappears.
            int index = i - (9 * 4);
            Pokemon otherPoke = otherPlayerOffer.pokemon.entrySet().stream()
                    .filter(entry -> entry.getKey() == index)
                    .map(Map.Entry::getValue)
                    .findFirst()
                    .orElse(null);
            if (otherPoke != null)
                otherOfferContainer.method_5447(i, CommonUtil.buildPokemonDisplay(otherPoke));
            else otherOfferContainer.method_5447(i, class_1799.field_8037);
        }
    }

    @Environment(EnvType.CLIENT)
    void updateConfirmationDisplay() {
        // Each status icon shows approved or canceled with a matching hover text, chosen from that
        // offer's ready flag.
        ownConfirmationSprite.setImage(ownOffer.ready ? id("textures/gui/approved.png") : id("textures/gui/canceled.png"));
        ownConfirmationSprite.setHover(class_2561.method_43471(
                ownOffer.ready ? "gui.safetrade.trade.own.ready_icon_hover" : "gui.safetrade.trade.own.not_ready_icon_hover"
        ));
        otherConfirmationSprite.setImage(otherPlayerOffer.ready ? id("textures/gui/approved.png") : id("textures/gui/canceled.png"));
        otherConfirmationSprite.setHover(class_2561.method_43471(
                otherPlayerOffer.ready ? "gui.safetrade.trade.other.ready_icon_hover" : "gui.safetrade.trade.other.not_ready_icon_hover"
        ));

        // Uses the same truncated-seconds test as the confirm receiver, so the label shows confirm
        // exactly when a click would confirm; otherwise it shows edit while ready and ready while
        // not.
        if (ownOffer.getReadyDate() != null && ((ownOffer.getReadyDate().getTime() - System.currentTimeMillis()) / 1000) <= 0) {
            ownConfirmationButton.setLabel(class_2561.method_43471("gui.safetrade.confirm_trade.confirm_button"));
        } else
            ownConfirmationButton.setLabel(class_2561.method_43471(ownOffer.ready ? "gui.safetrade.trade.edit_button" : "gui.safetrade.trade.ready_button"));

        // Once this player's offer reports confirmed, the button is disabled so no further
        // messages are sent from it.
        ownConfirmationButton.setEnabled(!ownOffer.isConfirmed());
    }

    @Override
    @Environment(EnvType.CLIENT)
    public void addPainters() {
        // The vanilla background is only a fallback for a non-fullscreen root with no painter, so
        // the trade painter set in init is kept.
        if (this.rootPanel != null && !fullscreen && this.rootPanel.getBackgroundPainter() == null)
            this.rootPanel.setBackgroundPainter(BackgroundPainter.VANILLA);
    }
}
