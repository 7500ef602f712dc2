/*
 * Sets up the mod's shared side when the loader calls onInitialize. Three menu types, for the
 * trade, quantity and money screens, are registered under the "safetrade" namespace. A
 * TradeManager is then created, published through the static accessor and told to register. Other
 * classes reach the logger, the manager and the ids through the static methods here. The menu
 * fields stay null until onInitialize has run.
 */
package dev.rennoza.safetrade.common;

import dev.rennoza.safetrade.common.gui.PickMoneyGuiDescription;
import dev.rennoza.safetrade.common.gui.PickQuantityGuiDescription;
import dev.rennoza.safetrade.common.gui.TradeGuiDescription;
import dev.rennoza.safetrade.common.trade.ITradeManager;
import dev.rennoza.safetrade.common.trade.TradeManager;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SafeTradeModCommon implements ModInitializer {

    public static class_3917<TradeGuiDescription> TRADE_MENU;
    public static class_3917<PickQuantityGuiDescription> PICK_QUANTITY_MENU;
    public static class_3917<PickMoneyGuiDescription> PICK_MONEY_MENU;
    private static Logger LOGGER;
    private static ITradeManager tradeManager;

    @Override
    public void onInitialize() {
        logger().info("SafeTrade common starting...");
        // Each menu type is built from its description's two-argument constructor, so the menu is
        // recreated from only the sync id and inventory; id("trade_menu") makes the key
        // safetrade:trade_menu.
        TRADE_MENU = class_2378.method_10230(class_7923.field_41187,
                id("trade_menu"),
                new class_3917<>(TradeGuiDescription::new, class_7701.field_40182)
        );
        PICK_QUANTITY_MENU = class_2378.method_10230(class_7923.field_41187,
                id("pick_quantity_menu"),
                new class_3917<>(PickQuantityGuiDescription::new, class_7701.field_40182)
        );
        PICK_MONEY_MENU = class_2378.method_10230(class_7923.field_41187,
                id("pick_money_menu"),
                new class_3917<>(PickMoneyGuiDescription::new, class_7701.field_40182)
        );
        TradeManager manager = new TradeManager();
        // The manager is published before register() runs, so any code that register() triggers
        // can already call tradeManager() without hitting the IllegalStateException.
        tradeManager(manager);
        manager.register();
    }

    public static Logger logger() {
        // Created on first use, so logging works even when called before onInitialize, as on the
        // first line of onInitialize itself.
        if (LOGGER == null)
            LOGGER = LogManager.getLogger("safetrade");
        return LOGGER;
    }

    public static ITradeManager tradeManager() {
        // Fails fast instead of returning null when called before onInitialize, or after the
        // setter was given null.
        if (tradeManager == null)
            throw new IllegalStateException("Trade manager is not initialized yet.");
        return tradeManager;
    }

    public static void tradeManager(ITradeManager manager) {
        SafeTradeModCommon.tradeManager = manager;
    }

    public static class_2960 id(String path) {
        return class_2960.method_60655("safetrade", path);
    }
}
