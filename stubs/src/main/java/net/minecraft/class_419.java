// Stand-in for Minecraft's DisconnectedScreen.
package net.minecraft;

public class class_419 extends class_437 {

    public final class_437 parent;
    private final class_2561 reason;

    public class_419(class_437 parent, class_2561 title, class_2561 reason) {
        super(title);
        this.parent = parent;
        this.reason = reason;
    }

    /**
     * No back button here, unlike the game's screen.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_51439(field_22793, field_22785, field_22789 / 2, 70, 0xFFFFFF, true);
        context.method_51439(field_22793, reason, field_22789 / 2, 90, 0xFFFFFF, true);
    }
}
