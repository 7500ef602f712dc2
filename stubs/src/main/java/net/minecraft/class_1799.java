// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.*;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

public final class class_1799 {

    public static final class_1799 field_8037 = new class_1799(null, 0);
    public static final Codec<class_1799> field_24671 = Codec.of(
            stack -> Map.of("id", class_7923.field_41178.method_10221(stack.item).toString(), "count", stack.count),
            data -> {
                Map<?, ?> map = (Map<?, ?>) data;
                class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654((String) map.get("id")));
                if (item == null) throw new IllegalArgumentException("Unknown item " + map.get("id"));
                return new class_1799(item, ((Number) map.get("count")).intValue());
            });

    private final class_1792 item;
    /**
     * Starts empty, so the item's default components read as null here, unlike Minecraft.
     */
    private final Map<class_9331<?>, Object> components = new HashMap<>();
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() { return item == null || count <= 0; }
    public class_1792 method_7909() { return item; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7939(int count) { this.count = count; }
    public void method_7933(int amount) { count += amount; }
    public void method_7934(int amount) { count -= amount; }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        if (taken <= 0) return field_8037;
        class_1799 part = method_7972();
        part.count = taken;
        count -= taken;
        return part;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) { return (T) components.put(type, value); }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) { return (T) components.get(type); }

    /**
     * Falls back to the registry id as literal text, where Minecraft uses the item's translated
     * name.
     */
    public class_2561 method_7964() {
        class_2561 name = method_57824(class_9334.field_49631);
        return name != null ? name : class_2561.method_43470(String.valueOf(class_7923.field_41178.method_10221(item)));
    }

    /**
     * Gives only the name, lore and callback lines, where Minecraft also adds lines such as
     * enchantments and attributes.
     */
    public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(method_7964());
        class_9290 lore = method_57824(class_9334.field_49632);
        if (lore != null) lines.addAll(lore.comp_2400());
        ItemTooltipCallback.EVENT.invoker().getTooltip(this, context, type, lines);
        return lines;
    }

    public static boolean method_7973(class_1799 left, class_1799 right) {
        return left.method_7947() == right.method_7947() && left.item == right.item && left.components.equals(right.components);
    }

    @Override
    public String toString() {
        return method_7947() + " " + (method_7960() ? "minecraft:air" : Objects.toString(class_7923.field_41178.method_10221(item)));
    }
}
