/*
 * Checks loading and saving of the JSON config file: a boot writes every section and registers
 * keys, the command and managers; a missing file gets defaults; a bad value falls back to its
 * default and rewrites the file; and saved values survive a reload. It also checks that number
 * colours are read and that unknown group names are dropped.
 */
package io.github.nordarel.civmod.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.github.nordarel.civmod.CivMod;
import io.github.nordarel.civmod.Keybinds;
import io.github.nordarel.civmod.TestClient;
import io.github.nordarel.civmod.player.PlayerType;
import io.github.nordarel.civmod.radar.GroupType;

import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CivModConfigTest {

    @Test
    void bootLoadsConfigAndRegistersEverything() throws Exception {
        // This uses the shared booted client, whose config lives under its game directory.
        Minecraft mc = TestClient.boot();
        assertTrue(CivMod.isEnabled());
        Path file = mc.gameDirectory.toPath().resolve("config/civmod.json");
        JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        for (String section : new String[]{"radar", "players", "nametags", "snitches", "macros", "items"}) {
            assertTrue(json.has(section), section);
        }
        // Every mod key binding must appear among the game's key mappings.
        assertTrue(Arrays.asList(mc.options.keyMappings).containsAll(Arrays.asList(Keybinds.all())));
        assertNotNull(mc.commands.getRoot().getChild("civmod"));
        assertNotNull(CivMod.radar().getRadar());
        assertNotNull(CivMod.snitches());
    }

    @Test
    void writesDefaultsReplacesCorruptFileAndLoadsSavedValues(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("config").resolve("civmod.json");
        // The config folder does not exist yet, so loading must create it and write the defaults.
        CivModConfig config = CivModConfig.load(file);
        JsonObject radar = JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonObject("radar");
        assertEquals(128, radar.get("radarDistance").getAsInt());
        assertEquals("#808080", radar.get("radarColor").getAsString());

        // An unreadable colour and a missing distance are both tested here.
        Files.writeString(file, "{ \"radar\": { \"radarColor\": \"#zz\" } }");
        // The bad colour falls back to its default value.
        assertEquals(new Color(0x808080), CivModConfig.load(file).radar().getRadarColor());
        // The reload rewrote the file in full, so the distance that was absent from the corrupt
        // file is present again.
        assertEquals(128, JsonParser.parseString(Files.readString(file)).getAsJsonObject()
                .getAsJsonObject("radar").get("radarDistance").getAsInt());

        // These edits go to the first loaded object, and save() overwrites whatever the file holds
        // now.
        config.radar().setRadarColor(new Color(0x12AB34));
        config.radar().setGroupShown(GroupType.AGGRESSIVE, false);
        config.players().setPlayerType("Steve", PlayerType.Enemy);
        config.save();
        // Colours are saved as upper-case hex strings.
        assertTrue(Files.readString(file).contains("\"#12AB34\""));
        CivModConfig loaded = CivModConfig.load(file);
        assertEquals(new Color(0x12AB34), loaded.radar().getRadarColor());
        assertFalse(loaded.radar().isGroupShown(GroupType.AGGRESSIVE));
        assertTrue(loaded.radar().isGroupShown(GroupType.NEUTRAL));
        // The player name was stored as "Steve" but is found as "steve", so lookups ignore case.
        assertEquals(PlayerType.Enemy, loaded.players().getPlayerType("steve"));
    }

    @Test
    void unknownGroupNamesAreDroppedAndPlainNumberColoursRead(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("civmod.json");
        // The colour is given as a bare number and the group list has one unknown name.
        Files.writeString(file, "{ \"radar\": { \"radarColor\": 255, \"shownGroups\": [\"OTHER\", \"DRAGONS\"] } }");
        CivModConfig config = CivModConfig.load(file);
        // The number 255 is read as RGB 0x0000FF, which is blue.
        assertEquals(new Color(0x0000FF), config.radar().getRadarColor());
        assertTrue(config.radar().isGroupShown(GroupType.OTHER));
        // The listed groups replace the defaults, so a group that is not listed becomes hidden.
        assertFalse(config.radar().isGroupShown(GroupType.NEUTRAL));
        // The unknown name is not written back when the file is resaved.
        assertFalse(Files.readString(file).contains("DRAGONS"));
    }
}
