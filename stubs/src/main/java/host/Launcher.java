// The stand-in host's start: boots the mods as Fabric would, then plays the players' part from script lines on standard input.
package host;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.client.battle.ClientBattle;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.IntStream;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class Launcher {

    public final MinecraftServer server;
    private final Map<String, class_310> clients = new LinkedHashMap<>();

    public Launcher() {
        Loader.boot();
        server = new MinecraftServer();
        Cobblemon.implementation = () -> server;
    }

    public static void main(String[] args) throws IOException {
        Launcher launcher = new Launcher();
        System.out.println("menu types " + class_7923.field_41187.method_10235());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                launcher.run(line);
            } catch (Exception e) { System.out.println("error: " + e.getMessage()); }
        }
    }

    public class_310 client(String name) { return Objects.requireNonNull(clients.get(name), "No player " + name); }

    public class_3222 player(String name) {
        return Objects.requireNonNull(server.method_3760().method_14566(name), name + " is not on the server");
    }

    public PlayerPartyStore party(String name) {
        return Cobblemon.INSTANCE.getStorage().getParty(player(name).method_5667(), null);
    }

    public void run(String line) throws InterruptedException {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "join" -> {
                class_310 client = new class_310(words[1]);
                clients.put(words[1], client);
                server.join(client, words[1], words.length > 2 ? world(words[2]) : class_1937.field_25179,
                        words.length > 5 ? new class_243(number(words[3]), number(words[4]), number(words[5])) : new class_243(0, 64, 0));
            }
            case "give" -> {
                class_1792 item = Objects.requireNonNull(class_7923.field_41178.method_10223(class_2960.method_60654(words[2])), "Unknown item");
                class_3222 player = player(words[1]);
                player.method_31548().method_7394(new class_1799(item, Integer.parseInt(words[3])));
                player.field_7498.method_7623();
                player.field_7512.method_7623();
            }
            case "pokemon" -> party(words[1]).add(new Pokemon(words[2], Integer.parseInt(words[3]), words.length > 4 && words[4].equals("shiny")));
            case "money" -> server.method_3845().method_1180(player(words[1]), server.method_3845().addObjective("money")).method_55410(Integer.parseInt(words[2]));
            case "tick" -> {
                for (int i = 0; i < (words.length > 1 ? Integer.parseInt(words[1]) : 1); i++) {
                    server.tick();
                    clients.values().forEach(class_310::tick);
                }
            }
            case "wait" -> Thread.sleep((long) (number(words[1]) * 1000));
            case "show" -> show(words[1]);
            default -> playerVerb(words[0], client(words[0]), line.trim().substring(words[0].length()).trim(), words);
        }
    }

    private void playerVerb(String name, class_310 client, String rest, String[] words) {
        if (rest.startsWith("/")) {
            client.run(() -> server.method_3734().method_44252(player(name).method_5671(), rest));
            return;
        }
        switch (words[1]) {
            case "click" -> client.run(() -> {
                screen(client).method_25402(number(words[2]), number(words[3]), 0);
                screen(client).method_25406(number(words[2]), number(words[3]), 0);
            });
            case "type" -> client.run(() -> rest.substring(4).trim().chars().forEach(ch -> screen(client).method_25400((char) ch, 0)));
            case "hover" -> draw(name, (int) number(words[2]), (int) number(words[3])).stream()
                    .filter(drawn -> drawn.startsWith("tooltip")).forEach(drawn -> System.out.println(name + " " + drawn));
            case "screen" -> {
                System.out.println(name + " screen " + screen(client).getClass().getSimpleName() + " \"" + screen(client).method_25440().getString() + "\":");
                draw(name, -1000, -1000).forEach(drawn -> System.out.println("  " + drawn));
            }
            case "close" -> client.run(() -> screen(client).method_25404(256, 0, 0));
            case "tp" -> player(name).method_14251(server.method_3847(world(words[2])), number(words[3]), number(words[4]), number(words[5]), 0, 0);
            case "battle" -> client.run(() -> CobblemonClient.INSTANCE.setBattle(new ClientBattle()));
            case "world" -> client.run(() -> client.setWorld(new class_638(world(words[2]))));
            case "quit" -> client.run(() -> client.method_56134(new class_442()));
            default -> throw new IllegalArgumentException("Unknown verb " + words[1]);
        }
    }

    public List<String> draw(String name, int x, int y) {
        class_310 client = client(name);
        class_332 context = new class_332();
        client.run(() -> screen(client).method_25394(context, x, y, 0));
        return context.lines;
    }

    private void show(String name) {
        class_1661 inventory = player(name).method_31548();
        class_266 money = server.method_3845().method_1170("money");
        class_9013 balance = money == null ? null : server.method_3845().method_55430(player(name), money);
        System.out.println(name + " inventory " + IntStream.range(0, 36).filter(i -> !inventory.method_5438(i).method_7960())
                .mapToObj(i -> i + ": " + inventory.method_5438(i)).toList() + ", party " + IntStream.range(0, 6).mapToObj(party(name)::get)
                .filter(Objects::nonNull).map(pokemon -> pokemon.getDisplayName().getString() + " lv" + pokemon.getLevel()).toList()
                + ", balance " + (balance == null ? 0 : balance.method_55397()));
    }

    private static class_437 screen(class_310 client) {
        if (client.field_1755 == null) throw new IllegalStateException(client.name + " has no screen open");
        return client.field_1755;
    }

    private static class_5321<class_1937> world(String id) {
        return class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(id));
    }

    private static double number(String text) { return Double.parseDouble(text); }
}
