// Stand-in for Fabric Loader (net.fabricmc.loader.api.FabricLoader): entrypoints from every fabric.mod.json on the class path.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Map<String, Object> instances = new HashMap<>();
    private List<JsonObject> mods;

    public static FabricLoader getInstance() { return INSTANCE; }

    public synchronized <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (JsonObject mod : mods()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            JsonArray names = entrypoints == null ? null : entrypoints.getAsJsonArray(key);
            if (names == null) continue;
            for (JsonElement name : names) {
                // Only plain class-name strings work here; Fabric Loader also accepts objects with
                // value and adapter.
                Object instance = instances.get(name.getAsString());
                if (instance == null) instances.put(name.getAsString(), instance = construct(name.getAsString()));
                out.add(type.cast(instance));
            }
        }
        return out;
    }

    private static Object construct(String className) {
        try {
            return Class.forName(className, true, FabricLoader.class.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create entrypoint " + className, e);
        }
    }

    private List<JsonObject> mods() {
        if (mods != null) return mods;
        mods = new ArrayList<>();
        try {
            // Mods come only from class-path fabric.mod.json files; Fabric Loader also scans the
            // mods folder.
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(in).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not read fabric.mod.json", e);
        }
        return mods;
    }
}
