// Stand-in for Minecraft's Item.
package net.minecraft;

public class class_1792 {

    // Stand-in for Item.TooltipContext.
    public interface class_9635 {

        class_9635 field_51353 = new class_9635() {};
    }
}
