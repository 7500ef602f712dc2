// Stand-in for Minecraft's MutableText.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_5250 implements class_2561 {

    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?s");

    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_27692(class_124 formatting) { return method_27694(style -> style.method_10977(formatting)); }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    public class_5250 method_54663(int color) { return method_27694(style -> style.method_36139(color)); }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27693(String text) { return method_10852(class_2561.method_43470(text)); }
    @Override
    public class_2583 method_10866() { return style; }
    @Override
    public List<class_2561> method_10855() { return siblings; }

    @Override
    public String getString() {
        StringBuilder builder = new StringBuilder(literal != null ? literal : translate());
        siblings.forEach(sibling -> builder.append(sibling.getString()));
        return builder.toString();
    }

    /**
     * Only %s and %n$s are filled; unlike the game, %% stays as two percent signs.
     */
    private String translate() {
        int[] next = {0};
        Matcher matcher = ARG.matcher(class_2477.method_10517().method_48307(key));
        return matcher.replaceAll(match -> {
            int index = match.group(1) != null ? Integer.parseInt(match.group(1)) - 1 : next[0]++;
            Object arg = index < args.length ? args[index] : "";
            return Matcher.quoteReplacement(arg instanceof class_2561 text ? text.getString() : String.valueOf(arg));
        });
    }

    /**
     * Plain text here; the game's toString gives a debug form with content, siblings and style.
     */
    @Override
    public String toString() { return getString(); }
}
