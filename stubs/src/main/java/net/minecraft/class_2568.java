// Stand-in for Minecraft's HoverEvent.
package net.minecraft;

public class class_2568 {

    private final class_5247<?> action;
    private final Object contents;

    public <T> class_2568(class_5247<T> action, T contents) {
        this.action = action;
        this.contents = contents;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_10891(class_5247<T> action) { return this.action == action ? (T) contents : null; }

    /**
     * Only the text and item actions exist here, while Minecraft also has show_entity.
     */
    public static final class class_5247<T> {

        public static final class_5247<class_2561> field_24342 = new class_5247<>();
        public static final class_5247<class_5249> field_24343 = new class_5247<>();
    }

    public record class_5249(class_1799 stack) {}
}
