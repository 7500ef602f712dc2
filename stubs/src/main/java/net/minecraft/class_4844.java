// Stand-in for Minecraft's Uuids.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.UUID;

public class class_4844 {

    /**
     * String form here; the game's codec uses an int array.
     */
    public static final Codec<UUID> field_25122 = Codec.STRING.xmap(UUID::fromString, UUID::toString);
}
