/*
 * Pairs a level key with an exact position, built from a block position and converted back to a
 * block position, either alone or together with the level as a global position.
 */
package dev.rennoza.safetrade.common.util;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_4208;
import net.minecraft.class_5321;

public record GlobalPosition(class_5321<class_1937> level, class_243 position) {

    public static GlobalPosition of(class_5321<class_1937> level, class_2338 blockPos) {
        return new GlobalPosition(level, blockPos.method_46558());
    }

    public class_4208 toGlobalPos() {
        return class_4208.method_19443(this.level, class_2338.method_49638(this.position));
    }

    public class_2338 toBlockPos() {
        return class_2338.method_49638(this.position);
    }
}
