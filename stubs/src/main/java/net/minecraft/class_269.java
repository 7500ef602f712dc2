// Stand-in for Minecraft's Scoreboard.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_269 {

    private final Map<String, class_266> objectives = new HashMap<>();
    private final Map<class_266, Map<String, Integer>> scores = new HashMap<>();

    public class_266 method_1170(String name) { return objectives.get(name); }

    /**
     * Stand-in for method_1168 (addObjective): a plain objective of that name.
     */
    public class_266 addObjective(String name) { return objectives.computeIfAbsent(name, ignored -> new class_266()); }

    public class_9014 method_1180(class_9015 holder, class_266 objective) {
        Map<String, Integer> table = scores.computeIfAbsent(objective, ignored -> new HashMap<>());
        table.putIfAbsent(holder.method_5820(), 0);
        return new class_9014() {
            @Override
            public int method_55409() { return table.get(holder.method_5820()); }
            @Override
            public void method_55410(int score) { table.put(holder.method_5820(), score); }
        };
    }

    /**
     * Captures the value at call time, where Minecraft returns the live score.
     */
    public class_9013 method_55430(class_9015 holder, class_266 objective) {
        Integer score = scores.getOrDefault(objective, Map.of()).get(holder.method_5820());
        return score == null ? null : () -> score;
    }
}
