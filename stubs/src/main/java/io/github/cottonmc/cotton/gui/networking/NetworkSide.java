// Stand-in for LibGui's NetworkSide.
package io.github.cottonmc.cotton.gui.networking;

public enum NetworkSide {
    CLIENT,
    SERVER
}
