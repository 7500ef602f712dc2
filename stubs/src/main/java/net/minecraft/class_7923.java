// Stand-in for Minecraft's Registries, with a few vanilla items registered.
package net.minecraft;

public class class_7923 {

    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>();

    static {
        // Only these seven items, unlike the game's full registry.
        for (String id : new String[]{"diamond", "emerald", "gold_ingot", "apple", "stick"})
            item(id, new class_1792());
        item("stone", new class_1747(new class_2248()));
        item("shulker_box", new class_1747(new class_2480()));
    }

    private static void item(String id, class_1792 item) {
        class_2378.method_10230(field_41178, class_2960.method_60656(id), item);
    }
}
