// Stand-in for Fabric Loader: reads each fabric.mod.json on the class path and calls its "main", then its "client" entrypoints.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class Loader {

    private static List<JsonObject> mods;
    private static boolean booted;
    /** The client entrypoints' non-final static fields and their values at boot; each client keeps its own copy (class_310.run). */
    public static final Map<Field, Object> clientStatics = new HashMap<>();

    public static synchronized List<JsonObject> mods() {
        if (mods == null) {
            mods = new ArrayList<>();
            try {
                for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                    try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        mods.add(new JsonParser().parse(reader).getAsJsonObject());
                    }
                }
            } catch (Exception e) { throw new IllegalStateException("Cannot read fabric.mod.json", e); }
        }
        return mods;
    }

    public static List<String> modIds() {
        List<String> ids = new ArrayList<>(List.of("minecraft"));
        mods().forEach(mod -> ids.add(mod.get("id").getAsString()));
        return ids;
    }

    /**
     * Names listed under key in each mod's object at section, or none.
     */
    static List<String> names(JsonObject mod, String section, String key) {
        JsonObject object = section == null ? mod : mod.getAsJsonObject(section);
        JsonArray array = object == null ? null : object.getAsJsonArray(key);
        List<String> names = new ArrayList<>();
        if (array != null) for (JsonElement element : array) names.add(element.getAsString());
        return names;
    }

    public static synchronized void boot() {
        if (booted) return;
        booted = true;
        try {
            for (JsonObject mod : mods())
                for (String name : names(mod, "entrypoints", "main"))
                    ((ModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitialize();
            // Client entrypoints always run here and their static fields are recorded; Fabric
            // Loader runs them only in a client environment and keeps no such copy.
            for (JsonObject mod : mods())
                for (String name : names(mod, "entrypoints", "client")) {
                    Class<?> type = Class.forName(name);
                    ((ClientModInitializer) type.getDeclaredConstructor().newInstance()).onInitializeClient();
                    for (Field field : type.getDeclaredFields())
                        if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                            field.setAccessible(true);
                            clientStatics.put(field, field.get(null));
                        }
                }
        } catch (ReflectiveOperationException e) { throw new IllegalStateException("Cannot start an entrypoint", e); }
    }
}
