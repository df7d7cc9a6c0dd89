/*
 * Keeps a fixed table of alert sounds, each pairing a display name with the sound value stored for
 * it; lookups by stored value scan the table in order.
 */
package io.github.nordarel.civmod.radar;

/**
 * An alert sound: its shown name and the note block sound it plays ("none" plays nothing).
 */
public class SoundInfo {
    /**
     * The entries are offered in this order, with "None" first; every value is distinct, so a
     * lookup by value can match at most one entry.
     */
    public static final SoundInfo[] SOUND_LIST = {
            new SoundInfo("None", "none"),
            new SoundInfo("Pling", "pling"),
            new SoundInfo("Harp", "harp"),
            new SoundInfo("Bass Drum", "basedrum"),
            new SoundInfo("Snare", "snare"),
            new SoundInfo("Hat", "hat"),
            new SoundInfo("Bass", "bass"),
            new SoundInfo("Flute", "flute"),
            new SoundInfo("Bell", "bell"),
            new SoundInfo("Guitar", "guitar"),
            new SoundInfo("Chime", "chime"),
            new SoundInfo("Xylophone", "xylophone"),
            new SoundInfo("Iron Xylophone", "iron_xylophone"),
            new SoundInfo("Cow Bell", "cow_bell"),
            new SoundInfo("Didgeridoo", "didgeridoo"),
            new SoundInfo("Bit", "bit"),
            new SoundInfo("Banjo", "banjo")
    };

    public final String name;
    public final String value;

    public SoundInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * null when no listed sound has this value.
     */
    public static SoundInfo getByValue(String value) {
        for (SoundInfo info : SOUND_LIST) {
            // The match is exact and case-sensitive; a null value matches nothing, because
            // equals(null) is false, so it falls through to null.
            if (info.value.equals(value)) return info;
        }
        return null;
    }
}
