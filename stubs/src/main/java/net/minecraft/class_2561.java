// Stand-in for Minecraft's Text.
package net.minecraft;

import com.mojang.brigadier.Message;

import java.util.List;

public interface class_2561 extends Message {

    static class_5250 method_43470(String string) { return new class_5250(string, null); }
    static class_5250 method_43471(String key) { return new class_5250(null, key); }
    static class_5250 method_43469(String key, Object... args) { return new class_5250(null, key, args); }
    static class_5250 method_43473() { return method_43470(""); }

    class_2583 method_10866();

    List<class_2561> method_10855();
}
