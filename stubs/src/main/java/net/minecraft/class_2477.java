// Stand-in for Minecraft's Language.
package net.minecraft;

import com.google.gson.Gson;

import host.Loader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class class_2477 {

    private static class_2477 instance;
    private final Map<String, String> translations = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static class_2477 method_10517() {
        // Built once from each listed id's en_us.json, whereas Minecraft loads its own file and
        // can swap languages.
        if (instance == null) {
            instance = new class_2477();
            for (String namespace : Loader.modIds()) {
                InputStream in = class_2477.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
                if (in == null) continue;
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    instance.translations.putAll(new Gson().fromJson(reader, Map.class));
                } catch (Exception e) { throw new IllegalStateException("Bad lang file of " + namespace, e); }
            }
        }
        return instance;
    }

    public String method_48307(String key) { return translations.getOrDefault(key, key); }
}
