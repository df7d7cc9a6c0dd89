/*
 * Holds every mod setting in six sections and stores them as one pretty-printed JSON file through
 * Gson, with a custom adapter for colours. load reads the file when it exists and falls back to a
 * fresh default object on a read error or a null result. It then gives the radar, player and
 * nametag sections a hook back to save, runs the radar and player afterLoad steps, and writes the
 * file straight back. save does nothing until load has set the path, and it logs failures instead
 * of throwing them.
 */
package io.github.nordarel.civmod.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.mojang.logging.LogUtils;

import io.github.nordarel.civmod.item.ItemSettings;
import io.github.nordarel.civmod.macro.MacroSettings;
import io.github.nordarel.civmod.nametag.NametagSettings;
import io.github.nordarel.civmod.player.PlayerSettings;
import io.github.nordarel.civmod.radar.RadarSettings;
import io.github.nordarel.civmod.snitch.SnitchSettings;

import java.awt.Color;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.slf4j.Logger;

public final class CivModConfig {

    private static final Logger LOGGER = LogUtils.getLogger();

    // Writes a colour as one "#RRGGBB" string; reads that form or a plain number.
    private static final TypeAdapter<Color> COLOR_ADAPTER = new TypeAdapter<>() {
        @Override
        public void write(JsonWriter out, Color value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                // getRGB puts alpha in the top byte, and the mask drops it, so opaque red
                // 0xFFFF0000 becomes "#FF0000" and any alpha is lost.
                out.value("#%06X".formatted(value.getRGB() & 0xFFFFFF));
            }
        }

        @Override
        public Color read(JsonReader in) throws IOException {
            // Parsing a whole element lets a JSON null token be handled here as well as numbers
            // and strings.
            JsonElement element = Streams.parse(in);
            if (element.isJsonNull()) {
                return null;
            }
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isNumber()) {
                // A numeric value goes to Color(int), which ignores any alpha bits and yields an
                // opaque colour.
                return new Color(primitive.getAsInt());
            }
            var hex = primitive.getAsString().trim();
            if (hex.startsWith("#")) {
                hex = hex.substring(1);
            }
            // "#00FF00" is trimmed to "00FF00" and parsed base 16 to 65280, which is green. A
            // non-hex string throws, and load then catches that and falls back to defaults for the
            // whole config.
            return new Color(Integer.parseInt(hex, 16));
        }
    };

    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .registerTypeAdapter(Color.class, COLOR_ADAPTER)
            .create();

    private final RadarSettings radar = new RadarSettings();
    private final PlayerSettings players = new PlayerSettings();
    private final NametagSettings nametags = new NametagSettings();
    private final SnitchSettings snitches = new SnitchSettings();
    private final MacroSettings macros = new MacroSettings();
    private final ItemSettings items = new ItemSettings();

    /**
     * Transient, so Gson neither writes nor reads it; load sets it after parsing.
     */
    private transient Path file;

    public static CivModConfig load(Path file) {
        CivModConfig config = null;
        // A missing path or a directory skips reading and leads straight to defaults.
        if (Files.isRegularFile(file)) {
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                config = GSON.fromJson(reader, CivModConfig.class);
            } catch (Exception ex) {
                LOGGER.error("Could not read {}, falling back to defaults", file, ex);
            }
        }
        // Gson returns null for input with no JSON, for example an empty file, so this also covers
        // that case.
        if (config == null) {
            config = new CivModConfig();
        }
        config.file = file;
        // Only these three sections receive a hook, which lets them trigger a save of the whole
        // file themselves.
        config.radar.setSaveHook(config::save);
        config.players.setSaveHook(config::save);
        config.nametags.setSaveHook(config::save);
        config.radar.afterLoad();
        config.players.afterLoad();
        // Writing back right away creates the file on first run and records whatever afterLoad
        // changed.
        config.save();
        return config;
    }

    public void save() {
        if (file == null) {
            return;
        }
        // This runs before serialisation, so whatever the radar prepares here is part of the JSON
        // that is written.
        radar.beforeSave();
        try {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
                GSON.toJson(this, writer);
            }
        } catch (Exception ex) {
            LOGGER.error("Could not write {}", file, ex);
        }
    }

    public RadarSettings radar() {
        return radar;
    }

    public PlayerSettings players() {
        return players;
    }

    public NametagSettings nametags() {
        return nametags;
    }

    public SnitchSettings snitches() {
        return snitches;
    }

    public MacroSettings macros() {
        return macros;
    }

    public ItemSettings items() {
        return items;
    }
}
