/*
 * Holds one player's side of a trade: money, items and Pokémon keyed by slot index, the ready and
 * confirmed flags, when the player became ready, and whether they are the first trade player.
 * CODEC serializes the offer with string map keys, which the private constructor parses back into
 * integers. A separate list holds stack copies taken by copyItems, and getStacks reads from that
 * list rather than from the live map.
 */
package dev.rennoza.safetrade.common.trade;

import com.cobblemon.mod.common.pokemon.Pokemon;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2480;
import net.minecraft.class_4844;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class PlayerOffer {

    /**
     * Integer map keys are written as strings through the getters. A missing readyDate decodes as
     * 0, which the constructor turns into null.
     */
    public static Codec<PlayerOffer> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_4844.field_25122.fieldOf("player").forGetter(offer -> offer.player),
            Codec.INT.fieldOf("money").forGetter(PlayerOffer::getMoney),
            Codec.unboundedMap(Codec.STRING, class_1799.field_24671).fieldOf("items").forGetter(PlayerOffer::getItems),
            Codec.unboundedMap(Codec.STRING, Pokemon.getCODEC()).fieldOf("pokemon").forGetter(PlayerOffer::getPokemon),
            Codec.BOOL.fieldOf("ready").forGetter(PlayerOffer::isReady),
            Codec.BOOL.fieldOf("confirmed").forGetter(PlayerOffer::isConfirmed),
            Codec.LONG.optionalFieldOf("readyDate", 0L).forGetter(offer -> {
                // A null date is encoded as 0, matching the optional field's default.
                if (offer.readyDate == null)
                    return 0L;
                return offer.readyDate.getTime();
            }),
            Codec.BOOL.fieldOf("isFirstTradePlayer").forGetter(PlayerOffer::isFirstTradePlayer)
    ).apply(instance, PlayerOffer::new));

    public UUID player;
    public int money;
    public Map<Integer, class_1799> items;
    /**
     * Set by copyItems, so it reflects items only as of the last call to it.
     */
    private List<class_1799> copy;
    public Map<Integer, Pokemon> pokemon;
    public boolean ready;
    public boolean confirmed;
    @Nullable public Date readyDate;
    public boolean isFirstTradePlayer;

    private PlayerOffer(UUID player, int money, Map<String, class_1799> items, Map<String, Pokemon> pokemon, boolean ready, boolean confirmed, Long readyDate, boolean isFirstTradePlayer) {
        this.player = player;
        this.money = money;
        // Keys must parse as integers or Integer.parseInt throws. Keys "1" and "01" would both
        // become 1, and toMap throws on that duplicate.
        this.items = items.entrySet().stream().collect(Collectors.toMap(e -> Integer.parseInt(e.getKey()), Map.Entry::getValue));
        this.copyItems();
        this.pokemon = pokemon.entrySet().stream().collect(Collectors.toMap(e -> Integer.parseInt(e.getKey()), Map.Entry::getValue));
        this.ready = ready;
        this.confirmed = confirmed;
        // A stored 0 means no ready date.
        this.readyDate = readyDate != 0 ? new Date(readyDate) : null;
        this.isFirstTradePlayer = isFirstTradePlayer;
    }

    public PlayerOffer(UUID uuid) {
        // A new offer starts with zero money, no items or Pokémon, not ready and not confirmed,
        // and marked as the first trade player.
        this(uuid, 0, new HashMap<>(), new HashMap<>(), false, false, 0L, true);
    }

    public void copyItems() {
        // Applies method_7972 to each current item and keeps the result as an unmodifiable list,
        // replacing the previous copy.
        copy = items.values().stream().map(class_1799::method_7972).toList();
    }

    public int getMoney() {
        return money;
    }

    /**
     * Only stacks that pass this filter are saved. Empty stacks, block items whose block is a
     * class_2480 and items with the id cobbreeding:pokemon_egg are skipped.
     */
    Map<String, class_1799> getItems() {
        return items.entrySet().stream()
                .filter(e -> {
                    var item = e.getValue();
                    if (item.method_7960()) return false;
                    var itemType = item.method_7909();
                    // Block items return here, so they never reach the egg id check.
                    if (itemType instanceof class_1747 blockItem)
                        return !(blockItem.method_7711() instanceof class_2480);
                    else if (String.valueOf(class_7923.field_41178.method_10221(itemType)).equals("cobbreeding:pokemon_egg")) return false;
                    return true;
                })
                .collect(Collectors.toMap(e -> String.valueOf(e.getKey()), Map.Entry::getValue));
    }

    public Map<String, Pokemon> getPokemon() {
        // Null entries are dropped before collecting, since toMap throws on null values.
        return pokemon.entrySet().stream()
                .filter(e -> e.getValue() != null)
                .collect(Collectors.toMap(e -> String.valueOf(e.getKey()), Map.Entry::getValue));
    }

    public List<class_1799> getStacks() {
        // Reads the copied list, not the live item map, and omits empty stacks.
        return copy.stream().filter(item -> !item.method_7960()).toList();
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    @Nullable
    public Date getReadyDate() {
        return readyDate;
    }

    public boolean isFirstTradePlayer() {
        return isFirstTradePlayer;
    }
}
