// Stand-in for Minecraft's Util.
package net.minecraft;

import java.util.UUID;

public class class_156 {

    public static final UUID field_25140 = new UUID(0L, 0L);
}
