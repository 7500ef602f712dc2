// Stand-in for Minecraft's Identifier.
package net.minecraft;

/**
 * Accepts any characters, where Minecraft throws on an invalid namespace or path.
 */
public record class_2960(String namespace, String path) {

    public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); }

    public static class_2960 method_60654(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? method_60656(id) : method_60655(id.substring(0, colon), id.substring(colon + 1));
    }

    public static class_2960 method_60656(String path) { return new class_2960("minecraft", path); }
    public String method_12836() { return namespace; }
    public String method_12832() { return path; }
    @Override
    public String toString() { return namespace + ":" + path; }
}
