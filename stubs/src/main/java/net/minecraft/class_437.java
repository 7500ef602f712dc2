// Stand-in for Minecraft's Screen.
package net.minecraft;

public class class_437 {

    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) { this.field_22785 = title; }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_25426();
    }

    protected void method_25426() {}

    public class_2561 method_25440() { return field_22785; }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {}

    public boolean method_25402(double mouseX, double mouseY, int button) { return false; }
    public boolean method_25406(double mouseX, double mouseY, int button) { return false; }
    public boolean method_25400(char chr, int modifiers) { return false; }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Only Escape is handled; the game's screen also moves focus with Tab and arrow keys and
        // asks shouldCloseOnEsc first.
        if (keyCode != 256) return false;
        method_25419();
        return true;
    }

    public void method_25419() { field_22787.method_1507(null); }

    public void method_25432() {}

    public void method_25393() {}
}
