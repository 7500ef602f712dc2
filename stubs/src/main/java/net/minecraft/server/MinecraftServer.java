// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.*;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;

public class MinecraftServer {

    private final class_3324 playerManager = new class_3324();
    private final class_2995 scoreboard = new class_2995();
    private final class_2170 commandManager = new class_2170();
    private final Map<class_5321<class_1937>, class_3218> worlds = new HashMap<>();

    /**
     * Fires command registration with null registry access and environment; in the game Fabric
     * passes real ones.
     */
    public MinecraftServer() { CommandRegistrationCallback.EVENT.invoker().register(commandManager.method_9235(), null, null); }
    public class_3324 method_3760() { return playerManager; }
    public class_2995 method_3845() { return scoreboard; }
    public class_2170 method_3734() { return commandManager; }
    /**
     * Creates any unknown world; the game's getWorld returns null for one.
     */
    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.computeIfAbsent(key, class_3218::new); }

    /**
     * A player joins: its entity here, its client's own entity and world, and the connection between them.
     */
    public class_3222 join(class_310 client, String name, class_5321<class_1937> worldKey, class_243 pos) {
        // No Fabric connection events fire on join, unlike the game, which fires INIT and JOIN.
        class_3218 world = method_3847(worldKey);
        class_3222 player = new class_3222(this, world, UUID.randomUUID(), name, pos);
        player.field_13987 = new class_3244(player);
        player.field_13987.connection = new class_634(client, player.field_13987);
        class_638 clientWorld = new class_638(worldKey);
        class_746 clientPlayer = new class_746(client, clientWorld, player.method_5667(), name, pos);
        clientWorld.players.add(clientPlayer);
        client.connect(player.field_13987.connection, clientPlayer, clientWorld);
        world.players.add(player);
        playerManager.method_14571().add(player);
        syncWorlds();
        player.field_7498.method_34252();
        return player;
    }

    /**
     * The player's connection has closed.
     */
    public void remove(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, this);
        playerManager.method_14571().remove(player);
        player.method_37908().players.remove(player);
        syncWorlds();
    }

    /**
     * Each connected client's world holds the other players of its player's world, as spawn packets would.
     */
    public void syncWorlds() {
        for (class_3222 player : playerManager.method_14571()) {
            class_310 client = player.field_13987.connection.client;
            if (client.method_1562() != player.field_13987.connection) continue;
            client.field_1687.players.removeIf(other -> other != client.field_1724);
            for (class_3222 other : playerManager.method_14571())
                if (other != player && other.method_37908() == player.method_37908())
                    client.field_1687.players.add(new class_745(client.field_1687, other.method_5667(), other.method_5820(), other.method_19538()));
        }
    }

    public void tick() {
        for (class_3222 player : List.copyOf(playerManager.method_14571())) {
            player.field_7498.method_7623();
            player.field_7512.method_7623();
        }
    }
}
