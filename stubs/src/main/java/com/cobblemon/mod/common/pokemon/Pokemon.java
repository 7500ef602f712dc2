// Stand-in for Cobblemon's Pokemon.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.abilities.Ability;
import com.cobblemon.mod.common.api.moves.Move;
import com.cobblemon.mod.common.api.moves.MoveSet;
import com.cobblemon.mod.common.api.pokemon.stats.Stats;
import com.mojang.serialization.Codec;

import java.util.*;
import java.util.stream.StreamSupport;

import net.minecraft.*;

public class Pokemon {

    private static final List<String> NATURES = List.of("hardy", "lonely", "brave", "adamant", "naughty", "bold", "docile", "relaxed", "impish", "lax",
            "timid", "hasty", "serious", "jolly", "naive", "modest", "mild", "quiet", "bashful", "rash", "calm", "gentle", "sassy", "careful", "quirky");
    private static final Random RANDOM = new Random();
    private static final Codec<Pokemon> CODEC = Codec.of(pokemon -> {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uuid", pokemon.uuid.toString());
        data.put("species", pokemon.species);
        data.put("level", pokemon.level);
        data.put("shiny", pokemon.shiny);
        data.put("gender", pokemon.gender.name());
        data.put("nature", pokemon.nature.getName());
        data.put("ability", pokemon.ability.getName());
        data.put("ivs", pokemon.ivs.toList());
        data.put("evs", pokemon.evs.toList());
        data.put("moves", StreamSupport.stream(pokemon.moveSet.spliterator(), false).map(Move::getName).toList());
        return data;
    }, data -> {
        Map<?, ?> map = (Map<?, ?>) data;
        Pokemon pokemon = new Pokemon((String) map.get("species"), ((Number) map.get("level")).intValue(), (Boolean) map.get("shiny"));
        pokemon.uuid = UUID.fromString((String) map.get("uuid"));
        pokemon.gender = Gender.valueOf((String) map.get("gender"));
        pokemon.nature = new Nature((String) map.get("nature"));
        pokemon.ability = new Ability((String) map.get("ability"));
        pokemon.ivs.fromList((List<?>) map.get("ivs"));
        pokemon.evs.fromList((List<?>) map.get("evs"));
        pokemon.moveSet = new MoveSet();
        ((List<?>) map.get("moves")).forEach(move -> pokemon.moveSet.add(new Move((String) move)));
        return pokemon;
    });

    private final String species;
    private final int level;
    private final boolean shiny;
    private final IVs ivs = new IVs();
    private final EVs evs = new EVs();
    private UUID uuid = UUID.randomUUID();
    private Gender gender = RANDOM.nextBoolean() ? Gender.MALE : Gender.FEMALE;
    private Nature nature = new Nature(NATURES.get(RANDOM.nextInt(NATURES.size())));
    private Ability ability = new Ability("none");
    private MoveSet moveSet = new MoveSet();

    /**
     * Cobblemon's Pokemon has no constructor like this one; here each new Pokémon gets random IVs
     * for the first six stats, a random nature and gender, and only Tackle.
     */
    public Pokemon(String species, int level, boolean shiny) {
        this.species = species;
        this.level = level;
        this.shiny = shiny;
        for (int i = 0; i < 6; i++) ivs.set(Stats.values()[i], RANDOM.nextInt(32));
        moveSet.add(new Move("Tackle"));
    }

    public static Codec<Pokemon> getCODEC() { return CODEC; }
    public UUID getUuid() { return uuid; }
    /**
     * Gives the species as literal text, where Cobblemon gives the nickname or the translated
     * species name.
     */
    public class_5250 getDisplayName() { return class_2561.method_43470(species); }
    public int getLevel() { return level; }
    public boolean getShiny() { return shiny; }
    public Gender getGender() { return gender; }
    public Nature getNature() { return nature; }
    public Ability getAbility() { return ability; }
    public IVs getIvs() { return ivs; }
    public EVs getEvs() { return evs; }
    public MoveSet getMoveSet() { return moveSet; }
}
