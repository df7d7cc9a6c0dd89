/*
 * Builds a Cloth Config screen from the mod's settings objects. `create` makes the builder, then
 * each category method adds entries whose save consumers write back into the matching settings
 * sub-object, and the builder's saving runnable then persists the whole config. The radar's
 * appearance entries also feed a `RadarPreview` source, so the HUD can draw values that are not
 * yet saved; this depends on `create` filling the shared one-slot screen holder after `build()`.
 * Nested editors open through `ScreenButtonEntry` rows, with whatever screen is current at click
 * time as their parent. Labels and tooltips are translation keys under "civmod.config.", and only
 * ids in `WITH_TOOLTIP` get a tooltip.
 */
package io.github.nordarel.civmod.gui;

import io.github.nordarel.civmod.Keybinds;
import io.github.nordarel.civmod.config.CivModConfig;
import io.github.nordarel.civmod.gui.screen.EntityScreen;
import io.github.nordarel.civmod.gui.screen.ManagePlayersScreen;
import io.github.nordarel.civmod.gui.screen.PositionEditorScreen;
import io.github.nordarel.civmod.item.ItemSettings;
import io.github.nordarel.civmod.macro.MacroSettings;
import io.github.nordarel.civmod.nametag.NametagSettings;
import io.github.nordarel.civmod.player.PlayerSettings;
import io.github.nordarel.civmod.player.PlayerType;
import io.github.nordarel.civmod.player.PlayerTypeInfo;
import io.github.nordarel.civmod.radar.RadarPreview;
import io.github.nordarel.civmod.radar.RadarSettings;
import io.github.nordarel.civmod.radar.SoundInfo;

import java.awt.Color;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.gui.entries.IntegerSliderEntry;
import me.shedaniel.clothconfig2.impl.builders.SubCategoryBuilder;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Builds the CivMod settings screen with Cloth Config. Entries save into the
 * {@link CivModConfig} sub-objects, and saving the screen calls {@link CivModConfig#save}.
 */
public final class CivModConfigScreen {
    /** Settings that get a tooltip; the rest have none. */
    private static final Set<String> WITH_TOOLTIP = Set.of(
        "radar.distance",
        "radar.log_scale",
        "radar.show_extra",
        "radar.nearby.enabled",
        "radar.alerts.chat",
        "radar.alerts.player",
        "snitches.alerts",
        "macros.snap_pitch",
        "macros.snap_yaw",
        "macros.stop_hungry",
        "items.color",
        "items.crates",
        "items.uncompacted",
        "items.repair");

    /**
     * Only static builders live here, so no instance is ever made.
     */
    private CivModConfigScreen() {}

    /** Builds the settings screen, returning to {@code parent} when closed. */
    public static Screen create(CivModConfig config, Screen parent) {
        // `config::save` is the saving runnable, run when the user saves the screen, after the
        // entries' save consumers have written their values into the settings objects.
        ConfigBuilder builder = ConfigBuilder.create()
            .setParentScreen(parent)
            .setTitle(Component.translatable("civmod.config.title"))
            .setSavingRunnable(config::save)
            .transparentBackground();
        // One entry builder is shared by every category method below.
        ConfigEntryBuilder entries = builder.entryBuilder();
        // Cloth builds the screen only after every entry exists, so this one-slot holder lets the
        // preview below compare against the finished screen; it stays null until build() returns.
        Screen[] self = new Screen[1];
        // Categories are created in this call order, which sets the tab order; keybinds comes last
        // even though its method is declared before macros.
        radar(builder, entries, config, self);
        nametags(builder, entries, config);
        players(builder, entries, config);
        macros(builder, entries, config);
        items(builder, entries, config);
        keybinds(builder, entries);
        // Until this returns, `self[0]` is null, so the preview's `active()` can only be true
        // through the position editor.
        Screen built = builder.build();
        self[0] = built;
        return built;
    }

    /** Radar and player-list drawing, the alert sounds, plus the nested editor screens. */
    private static void radar(ConfigBuilder builder, ConfigEntryBuilder entries, CivModConfig config, Screen[] self) {
        // Player settings are needed here too, for the per-type nearby-list toggles and alert
        // rows.
        RadarSettings radar = config.radar();
        PlayerSettings players = config.players();
        ConfigCategory category = builder.getOrCreateCategory(key("category.radar"));

        category.addEntry(toggle(entries, "radar.enabled", radar.getEnabled(), true, radar::setEnabled));
        category.addEntry(toggle(entries, "radar.pings", radar.getPingsEnabled(), true, radar::setPingsEnabled));
        category.addEntry(toggle(entries, "radar.speedometer", radar.getSpeedometerEnabled(), false, radar::setSpeedometerEnabled));
        category.addEntry(toggle(entries, "radar.log_scale", radar.getLogScaleEnabled(), false, radar::setLogScaleEnabled));
        // The radar distance slider runs from 16 to 128, and its default is the top of that range.
        category.addEntry(entries.startIntSlider(key("radar.distance"), radar.getRadarDistance(), 16, 128)
            .setDefaultValue(128)
            .setTooltip(tooltip("radar.distance"))
            .setSaveConsumer(radar::setRadarDistance)
            .build());
        // The supplier runs on each click, so `EntityScreen` is built fresh with the config screen
        // as its parent.
        category.addEntry(new ScreenButtonEntry(key("radar.entities"), key("radar.entities.button"),
            () -> new EntityScreen(currentScreen(), radar)));

        // the appearance entries are kept in locals so the position editor and the
        // live preview read the same entries the category shows
        AbstractConfigListEntry<Integer> size = percent(entries, "radar.size", radar.getRadarSize(), 0.35f, 10, 100, radar::setRadarSize);
        // `percent` maps the stored fraction to whole percents, e.g. an opacity of 0.5 shows as 50
        // and saves back as 50/100 = 0.5.
        AbstractConfigListEntry<Integer> opacity = percent(entries, "radar.opacity", radar.getRadarOpacity(), 0.5f, 0, 100, radar::setRadarOpacity);
        AbstractConfigListEntry<Integer> lineOpacity = percent(entries, "radar.line_opacity", radar.getLineOpacity(), 1f, 0, 100, radar::setLineOpacity);
        // Icon scale allows 25 to 200, i.e. 0.25 to 2.0 once divided by 100; font scale allows 0.5
        // to 3.0.
        AbstractConfigListEntry<Integer> iconScale = percent(entries, "radar.icon_scale", radar.getIconScale(), 0.8f, 25, 200, radar::setIconScale);
        AbstractConfigListEntry<Integer> fontScale = percent(entries, "radar.font_scale", radar.getFontScale(), 1.4f, 50, 300, radar::setFontScale);
        // Positions use `fraction`, with a resolution of 0.001: a stored X of 0.25 becomes slider
        // value 250, labelled "25.0%".
        IntegerSliderEntry posX = fraction(entries, "radar.x", radar.getRadarX(), 0.0f, 0, 1000, radar::setRadarX);
        IntegerSliderEntry posY = fraction(entries, "radar.y", radar.getRadarY(), 0.0f, 0, 1000, radar::setRadarY);
        // The color field works on 24-bit RGB, so the alpha byte is masked off; on save, `new
        // Color(rgb)` yields an opaque color.
        AbstractConfigListEntry<Integer> radarColor = entries.startColorField(key("radar.color"), radar.getRadarColor().getRGB() & 0xFFFFFF)
            .setDefaultValue(0x808080)
            .setSaveConsumer(rgb -> radar.setRadarColor(new Color(rgb)))
            .build();
        AbstractConfigListEntry<Boolean> showNames = toggle(entries, "radar.show_names", radar.getShowPlayerNames(), true, radar::setShowPlayerNames);
        AbstractConfigListEntry<Boolean> showAvatar = toggle(entries, "radar.show_avatar", radar.getShowPlayerAvatar(), true, radar::setShowPlayerAvatar);
        AbstractConfigListEntry<Boolean> showExtra = toggle(entries, "radar.show_extra", radar.getShowExtraPlayerInfo(), true, radar::setShowExtraPlayerInfo);
        AbstractConfigListEntry<Boolean> showY = toggle(entries, "radar.show_y", radar.getShowYLevel(), true, radar::setShowYLevel);
        AbstractConfigListEntry<Boolean> nearbyOn = toggle(entries, "radar.nearby.enabled", radar.getPlayerListEnabled(), true, radar::setPlayerListEnabled);
        // The nearby list defaults to slider values 500 and 900, i.e. the middle of the width and
        // nine tenths down.
        IntegerSliderEntry nearbyX = fraction(entries, "radar.nearby.x", radar.getPlayerListX(), 0.5f, 0, 1000, radar::setPlayerListX);
        IntegerSliderEntry nearbyY = fraction(entries, "radar.nearby.y", radar.getPlayerListY(), 0.9f, 0, 1000, radar::setPlayerListY);

        // The position editor is handed the four live slider entries rather than the settings
        // objects, so it works on the same unsaved values this screen holds.
        category.addEntry(new ScreenButtonEntry(key("radar.position"), key("radar.position.button"),
            () -> new PositionEditorScreen(currentScreen(), posX, posY, nearbyX, nearbyY)));

        // the appearance entries are grouped in their own sub-category
        SubCategoryBuilder appearance = entries.startSubCategory(key("radar.appearance"));
        // The entries were built above so the preview could capture them; here they are only
        // placed into the sub-category.
        appearance.add(size);
        appearance.add(opacity);
        appearance.add(lineOpacity);
        appearance.add(iconScale);
        appearance.add(fontScale);
        appearance.add(posX);
        appearance.add(posY);
        appearance.add(radarColor);
        appearance.add(showNames);
        appearance.add(showAvatar);
        appearance.add(showExtra);
        appearance.add(showY);
        category.addEntry(appearance.build());

        // while this screen or the position editor is open, the preview radar draws
        // from the live entries above, before they are saved
        RadarPreview.set(new RadarPreview.Source() {
            // The position editor counts as active; otherwise only this exact config screen does,
            // by reference, so a nested screen such as the entity editor turns the preview off.
            @Override public boolean active() {
                return PositionEditorScreen.isOpen() || (self[0] != null && Minecraft.getInstance().gui.screen() == self[0]);
            }
            // Each getter divides back to the stored form, e.g. a size slider at 35 gives 0.35,
            // the same value the save consumer would store.
            @Override public float radarSize() { return size.getValue() / 100f; }
            @Override public float radarOpacity() { return opacity.getValue() / 100f; }
            @Override public float lineOpacity() { return lineOpacity.getValue() / 100f; }
            @Override public float iconScale() { return iconScale.getValue() / 100f; }
            @Override public float fontScale() { return fontScale.getValue() / 100f; }
            // Positions divide by 1000 to match `fraction`; 500 gives 0.5.
            @Override public float radarX() { return posX.getValue() / 1000f; }
            @Override public float radarY() { return posY.getValue() / 1000f; }
            // The field holds 24-bit RGB, so the preview color is opaque, as the saved one will
            // be.
            @Override public Color radarColor() { return new Color(radarColor.getValue()); }
            @Override public boolean showPlayerNames() { return showNames.getValue(); }
            @Override public boolean showPlayerAvatar() { return showAvatar.getValue(); }
            @Override public boolean showExtraPlayerInfo() { return showExtra.getValue(); }
            @Override public boolean showYLevel() { return showY.getValue(); }
            @Override public boolean playerListEnabled() { return nearbyOn.getValue(); }
            @Override public float playerListX() { return nearbyX.getValue() / 1000f; }
            @Override public float playerListY() { return nearbyY.getValue() / 1000f; }
        });

        // The nearby sub-category holds the list toggle and position sliders first, then one row
        // per player type.
        SubCategoryBuilder nearby = entries.startSubCategory(key("radar.nearby"));
        nearby.add(nearbyOn);
        nearby.add(nearbyX);
        nearby.add(nearbyY);
        for (PlayerType type : PlayerType.values()) {
            PlayerTypeInfo info = players.getPlayerTypeInfo(type);
            // Every type starts shown in the list except Ally; the save consumer writes straight
            // into the shared `PlayerTypeInfo`, which the nametag and color categories also edit
            // through other fields.
            nearby.add(entries.startBooleanToggle(typeKey("radar.nearby.show", type), info.inPlayerList)
                .setDefaultValue(type != PlayerType.Ally)
                .setSaveConsumer(value -> info.inPlayerList = value)
                .build());
        }
        category.addEntry(nearby.build());

        // Alerts hold one chat-log toggle, then a ping/sound row per player type.
        SubCategoryBuilder alerts = entries.startSubCategory(key("radar.alerts"));
        alerts.add(toggle(entries, "radar.alerts.chat", radar.getLogPlayerStatus(), true, radar::setLogPlayerStatus));
        for (PlayerType type : PlayerType.values()) {
            PlayerTypeInfo info = players.getPlayerTypeInfo(type);
            // The label is the plain type name rather than a `typeKey` label, and every row gets
            // the same "radar.alerts.player" tooltip.
            alerts.add(new PingSoundEntry(
                Component.translatable("civmod.config.type." + type.name().toLowerCase()),
                info,
                () -> Optional.of(tooltip("radar.alerts.player"))));
        }
        category.addEntry(alerts.build());
    }

    /** Name tags over players, one show toggle per player type. */
    private static void nametags(ConfigBuilder builder, ConfigEntryBuilder entries, CivModConfig config) {
        // Name tags are one master toggle plus a per-type toggle stored on
        // `PlayerTypeInfo.nameTag`.
        NametagSettings nametags = config.nametags();
        PlayerSettings players = config.players();
        ConfigCategory category = builder.getOrCreateCategory(key("category.nametags"));

        category.addEntry(toggle(entries, "nametags.enabled", nametags.isEnabled(), true, nametags::setEnabled));
        for (PlayerType type : PlayerType.values()) {
            PlayerTypeInfo info = players.getPlayerTypeInfo(type);
            // Unlike the nearby list, every type's name tag defaults to shown.
            category.addEntry(entries.startBooleanToggle(typeKey("nametags.show", type), info.nameTag)
                .setDefaultValue(true)
                .setSaveConsumer(value -> info.nameTag = value)
                .build());
        }
    }

    /** A color per player type and a button to the player manager screen. */
    private static void players(ConfigBuilder builder, ConfigEntryBuilder entries, CivModConfig config) {
        PlayerSettings players = config.players();
        ConfigCategory category = builder.getOrCreateCategory(key("category.players"));

        for (PlayerType type : PlayerType.values()) {
            PlayerTypeInfo info = players.getPlayerTypeInfo(type);
            // The fallback only feeds the reset-to-default button: Ally resets to green, Enemy to
            // yellow, and any other type to white.
            Color fallback = switch (type) {
                case Ally -> Color.GREEN;
                case Enemy -> Color.YELLOW;
                default -> Color.WHITE;
            };
            // The current color comes from `info.color` with alpha masked off, and the save stores
            // an opaque `Color`.
            category.addEntry(entries.startColorField(typeKey("players.color", type), info.color.getRGB() & 0xFFFFFF)
                .setDefaultValue(fallback.getRGB() & 0xFFFFFF)
                .setSaveConsumer(rgb -> info.color = new Color(rgb))
                .build());
        }
        // The player manager receives the `PlayerSettings` object itself rather than entries of
        // this screen.
        category.addEntry(new ScreenButtonEntry(key("players.manage"), key("players.manage.button"),
            () -> new ManagePlayersScreen(currentScreen(), players)));
    }

    /**
     * Every mod key binding as its own row: a new key is applied through
     * {@link KeyMapping#setKey}, the keymap is rebuilt, and the options file is saved.
     */
    private static void keybinds(ConfigBuilder builder, ConfigEntryBuilder entries) {
        ConfigCategory category = builder.getOrCreateCategory(key("category.keybinds"));
        // Each binding from `Keybinds.all()` gets its own row, labelled by its translation name.
        for (KeyMapping binding : Keybinds.all()) {
            category.addEntry(entries.fillKeybindingField(Component.translatable(binding.getName()), binding)
                .setKeySaveConsumer(key -> {
                    binding.setKey(key);
                    // Rebuilding the key-to-binding lookup makes the new key take effect at once
                    // rather than still matching the old key.
                    KeyMapping.resetMapping();
                    // Key changes go to the game's options file here, apart from the mod config's
                    // saving runnable.
                    Minecraft.getInstance().options.save();
                })
                .build());
        }
    }

    /** The ice road macro toggles. */
    private static void macros(ConfigBuilder builder, ConfigEntryBuilder entries, CivModConfig config) {
        // All four macro toggles default to on; the two snap toggles and the stop toggle carry
        // tooltips, auto-eat has none.
        MacroSettings macros = config.macros();
        ConfigCategory category = builder.getOrCreateCategory(key("category.macros"));

        category.addEntry(toggle(entries, "macros.snap_pitch", macros.iceRoadPitchCardinalEnabled(), true, macros::setIceRoadPitchCardinalEnabled));
        category.addEntry(toggle(entries, "macros.snap_yaw", macros.iceRoadYawCardinalEnabled(), true, macros::setIceRoadYawCardinalEnabled));
        category.addEntry(toggle(entries, "macros.auto_eat", macros.isIceRoadAutoEat(), true, macros::setIceRoadAutoEat));
        category.addEntry(toggle(entries, "macros.stop_hungry", macros.isIceRoadStop(), true, macros::setIceRoadStop));
    }

    /** The item text: its color and the crate, uncompacted, and repair toggles. */
    private static void items(ConfigBuilder builder, ConfigEntryBuilder entries, CivModConfig config) {
        ItemSettings items = config.items();
        ConfigCategory category = builder.getOrCreateCategory(key("category.items"));

        // The stored color is an int; it is masked to RGB for the field and saved back as that RGB
        // int, with a default of 0xFFFF58.
        category.addEntry(entries.startColorField(key("items.color"), items.getColor() & 0xFFFFFF)
            .setDefaultValue(0xFFFF58)
            .setTooltip(tooltip("items.color"))
            .setSaveConsumer(items::setColor)
            .build());
        category.addEntry(toggle(entries, "items.crates", items.isCratesAreCompacted(), true, items::setCratesAreCompacted));
        category.addEntry(toggle(entries, "items.uncompacted", items.isShowUncompactedCount(), true, items::setShowUncompactedCount));
        category.addEntry(toggle(entries, "items.repair", items.isShowRepairCost(), true, items::setShowRepairCost));
    }

    // --- small helpers; tooltips only where WITH_TOOLTIP marks one ---

    private static AbstractConfigListEntry<Boolean> toggle(ConfigEntryBuilder entries, String id, boolean value, boolean defaultValue, Consumer<Boolean> consumer) {
        // `tooltip(id)` returns an empty array for ids outside `WITH_TOOLTIP`, so one helper
        // serves rows with and without tooltips.
        return entries.startBooleanToggle(key(id), value)
            .setDefaultValue(defaultValue)
            .setTooltip(tooltip(id))
            .setSaveConsumer(consumer)
            .build();
    }

    /** A 0–1 fraction edited as 0–1000 tenths of a percent, read back as a fraction. */
    private static IntegerSliderEntry fraction(ConfigEntryBuilder entries, String id, float value, float defaultValue, int min, int max, Consumer<Float> consumer) {
        // Rounding keeps three decimals: 0.1234 becomes 123, labelled "12.3%" (123 / 10), and
        // saves as 0.123.
        return entries.startIntSlider(key(id), Math.round(value * 1000f), min, max)
            .setDefaultValue(Math.round(defaultValue * 1000f))
            .setTextGetter(v -> Component.literal(String.format("%.1f%%", v / 10f)))
            .setTooltip(tooltip(id))
            .setSaveConsumer(v -> consumer.accept(v / 1000f))
            .build();
    }

    /** A 0–1 fraction edited directly as a percentage, read back as a fraction. */
    private static IntegerSliderEntry percent(ConfigEntryBuilder entries, String id, float value, float defaultValue, int min, int max, Consumer<Float> consumer) {
        // Rounding to whole percents: 0.35 becomes 35, labelled "35%", and saves as 0.35; callers
        // keep the result typed as a plain list entry.
        return entries.startIntSlider(key(id), Math.round(value * 100f), min, max)
            .setDefaultValue(Math.round(defaultValue * 100f))
            .setTextGetter(v -> Component.literal(v + "%"))
            .setTooltip(tooltip(id))
            .setSaveConsumer(v -> consumer.accept(v / 100f))
            .build();
    }

    /**
     * This returns the `SoundInfo` whose value matches, or the "pling" entry when the lookup
     * yields null.
     */
    private static SoundInfo sound(String value) {
        SoundInfo info = SoundInfo.getByValue(value);
        return info != null ? info : SoundInfo.getByValue("pling");
    }

    /** The screen now open, used as the parent of nested editors. */
    private static Screen currentScreen() {
        // Read at click time, this is normally the config screen itself, so closing a nested
        // editor returns there.
        return Minecraft.getInstance().gui.screen();
    }

    private static Component key(String id) {
        // Every label key shares the "civmod.config." prefix.
        return Component.translatable("civmod.config." + id);
    }

    /** A per-player-type label, with the type name as its argument. */
    private static Component typeKey(String id, PlayerType type) {
        // For example, `typeKey("nametags.show", Enemy)` uses "civmod.config.nametags.show" with
        // the translated "civmod.config.type.enemy" as its argument.
        return Component.translatable("civmod.config." + id, Component.translatable("civmod.config.type." + type.name().toLowerCase()));
    }

    private static Component[] tooltip(String id) {
        // A new array is made on every call, and the empty array stands for "no tooltip lines".
        return WITH_TOOLTIP.contains(id) ? new Component[]{Component.translatable("civmod.config." + id + ".tooltip")} : new Component[0];
    }
}
