// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.*;

public class class_1937 {

    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld"));

    public final boolean field_9236;
    public final List<class_1657> players = new ArrayList<>();
    /**
     * An empty registry manager, so no registry can be looked up through it.
     */
    final class_5455 registries = new class_5455() {};
    private final class_5321<class_1937> key;

    public class_1937(class_5321<class_1937> key, boolean isClient) {
        this.key = key;
        this.field_9236 = isClient;
    }

    public boolean method_8608() { return field_9236; }
    public class_5321<class_1937> method_27983() { return key; }

    public class_1657 method_18470(UUID uuid) {
        return players.stream().filter(player -> player.method_5667().equals(uuid)).findFirst().orElse(null);
    }
}
