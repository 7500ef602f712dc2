/*
 * Turns a Pokemon into an item stack whose lore lists its level, shininess, gender, nature,
 * ability, IVs with a percentage, EVs and moves. buildPokemonHover wraps that stack for hover
 * text. Two lambdas give every label-value line the same styling, and getShortStatName supplies
 * the stat labels. The text helper converts & colour codes to the § form, and player looks up a
 * player by UUID through the Cobblemon server's player list.
 */
package dev.rennoza.safetrade.common.util;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.moves.Move;
import com.cobblemon.mod.common.api.pokemon.stats.Stat;
import com.cobblemon.mod.common.api.pokemon.stats.Stats;
import com.cobblemon.mod.common.item.PokemonItem;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.stream.Stream;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_5250;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

public class CommonUtil {

    public static class_5250 text(String string)
    {
        // Every & becomes §, so &-style colour codes render as formatting, and a literal & cannot
        // survive in the result.
        return class_2561.method_43470(string.replace("&", "§"));
    }

    public static class_1657 player(UUID uuid) {
        return Cobblemon.implementation.server().method_3760().method_14602(uuid);
    }

    public static class_1799 buildPokemonDisplay(Pokemon pokemon) {
        class_1799 item = PokemonItem.from(pokemon);
        List<class_2561> lore = new ArrayList<>();

        // The label is styled in one colour with italics turned off, and the value is appended in
        // another colour; both arguments go through toString, so numbers and strings both work.
        BiFunction<Object, Object, class_5250> loreLine = (text, value) ->
                class_2561.method_43470(text.toString()).method_27692(class_124.field_1080).method_27694(style -> style.method_10978(false)).method_10852(
                        class_2561.method_43470(value.toString()).method_27692(class_124.field_1075
                ));

        // Same layout as loreLine, but the value is shown as Oui or Non, with a different colour
        // for true and for false.
        BiFunction<Object, Boolean, class_5250> booleanLine = (text, value) ->
                class_2561.method_43470(text.toString()).method_27692(class_124.field_1080).method_27694(style -> style.method_10978(false)).method_10852(
                        class_2561.method_43470(value ? "Oui" : "Non").method_27692(value ? class_124.field_1060 : class_124.field_1061
                ));

        lore.add(loreLine.apply("Niveau: ", pokemon.getLevel()));
        lore.add(booleanLine.apply("Shiny: ", pokemon.getShiny()));

        // Add gender info with correct symbols
        var gender = pokemon.getGender();
        // Each gender string carries its own § colour code, and any gender other than male or
        // female shows a dash.
        String genderString = "";
        switch (gender) {
            case MALE:
                genderString = "§b♂";
                break;
            case FEMALE:
                genderString = "§d♀";
                break;
            default:
                genderString = "§f-";
                break;
        }
        lore.add(loreLine.apply("Genre: ", genderString));


        // Built by hand rather than through loreLine because the nature's display name goes
        // through a different text factory than the literal one loreLine uses.
        lore.add(class_2561.method_43470("Nature: ").method_27692(class_124.field_1080).method_27694(style -> style.method_10978(false)).method_10852(
                class_2561.method_43471(pokemon.getNature().getDisplayName()).method_27692(class_124.field_1075)
        ));

        lore.add(loreLine.apply("Talent: ", pokemon.getAbility().getName()));

        // IVs and EVs section
        List<class_5250> ivs = new ArrayList<>();
        List<class_5250> evs = new ArrayList<>();
        int currentIvs = 0;
        // The top of the IV range times six stats; for example, a range ending at 31 gives 186.
        int maxIvs = pokemon.getIvs().getAcceptableRange().getEndInclusive() * 6;

        // Each stat except accuracy and evasion adds its IV to the running total and one
        // label-value entry to each list.
        for (Stats stats : Stats.values()) {
            // Skip accuracy and evasion stats
            if (stats != Stats.ACCURACY && stats != Stats.EVASION) {
                // Get IV value
                int iv = pokemon.getIvs().getOrDefault(stats);
                currentIvs += iv;
                ivs.add(loreLine.apply(getShortStatName(stats) + ": ", iv));

                // Get EV value
                var ev = pokemon.getEvs().getOrDefault(stats);
                evs.add(loreLine.apply(getShortStatName(stats) + ": ", ev));

                // Add empty line after DEF
                if (stats == Stats.DEFENCE) {
                    // This blank entry counts as one of the four entries taken for the first row
                    // below.
                    ivs.add(class_2561.method_43470(""));
                    evs.add(class_2561.method_43470(""));
                }
            }
        }

        // Percentage calculation
        var percent = Math.ceilDiv(currentIvs * 100, maxIvs);
        lore.add(class_2561.method_43470("IVs (").method_27692(class_124.field_1080).method_27694(style -> style.method_10978(false)).method_10852(
                class_2561.method_43470(percent + "%").method_27692(class_124.field_1075)
        ).method_27693("):"));

        class_5250 separator = class_2561.method_43470(" | ").method_27692(class_124.field_1076);
        // Add IVs on two lines
        var ivsLine = ivs.subList(0, 4).stream()
            .flatMap(text -> Stream.of(separator, text))
            .skip(1)
            .reduce(class_2561.method_43470("    "), class_5250::method_10852);
        lore.add(ivsLine.method_27694(style -> style.method_10978(false)));

        // The remaining entries form the second row in the same way.
        var ivsLine2 = ivs.subList(4, ivs.size()).stream()
            .flatMap(text -> Stream.of(separator, text))
            .skip(1)
            .reduce(class_2561.method_43470("    "), class_5250::method_10852);
        lore.add(ivsLine2.method_27694(style -> style.method_10978(false)));

        // Add EVs on two lines
        lore.add(loreLine.apply("EVs:", ""));
        var evsLine = evs.subList(0, 4).stream()
            .flatMap(text -> Stream.of(separator, text))
            .skip(1)
            .reduce(class_2561.method_43470("    "), class_5250::method_10852);
        lore.add(evsLine.method_27694(style -> style.method_10978(false)));

        var evsLine2 = evs.subList(4, evs.size()).stream()
            .flatMap(text -> Stream.of(separator, text))
            .skip(1)
            .reduce(class_2561.method_43470("    "), class_5250::method_10852);
        lore.add(evsLine2.method_27694(style -> style.method_10978(false)));

        // Add moves section
        lore.add(loreLine.apply("Attaques:", ""));
        // One indented line per move in the Pokemon's move set.
        for (Move move : pokemon.getMoveSet()) {
            lore.add(class_2561.method_43470("    ").method_10852(
                move.getDisplayName()
                    .method_27694(style -> style.method_10978(false))
                    .method_27692(class_124.field_1076)
            ));
        }

        // The assembled lore list is attached to the stack as its lore component.
        item.method_57379(class_9334.field_49632, new class_9290(lore));
        return item;
    }

    private static String getShortStatName(Stat stat) {
        return switch (stat) {
            case Stats.HP -> "HP";
            case Stats.ATTACK -> "Attack";
            case Stats.DEFENCE -> "Defense";
            case Stats.SPECIAL_ATTACK -> "Sp.Atk";
            case Stats.SPECIAL_DEFENCE -> "Sp.Def";
            case Stats.SPEED -> "Speed";
            // Stats without a short label fall back to their display name as a plain string.
            default -> stat.getDisplayName().getString();
        };
    }

    public static class_2568 buildPokemonHover(Pokemon pokemon) {
        // A fresh display stack is built on each call, so the hover reflects the Pokemon's current
        // state.
        return new class_2568(class_2568.class_5247.field_24343, new class_2568.class_5249(buildPokemonDisplay(pokemon)));
    }

}
