/*
 * Extracts coordinates from a chat string and records each one's x, optional y, z and character
 * span. find() runs four regex passes in priority order: keyed "x:" blocks, bracketed lists, bare
 * comma lists, then space-separated numbers. Each later pass skips any match that overlaps a span
 * already accepted. Values that do not fit an int or exceed the world limits are dropped.
 * clipboardText() renders a result as "x z" or "x y z".
 */
package io.github.nordarel.civmod.chat;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.Nullable;

public record ChatCoordinate(int x, @Nullable Integer y, int z, int textPosStart, int textPosEnd) {

    /**
     * Any result with |x| or |z| above 30,000,000, or |y| above 4096, is discarded.
     */
    private static final int HORIZONTAL_LIMIT = 30_000_000;
    private static final int VERTICAL_LIMIT = 4096;

    // [x: 13011, y: 392, z: 10179] keyed coordinates
    private static final Pattern KEYED = Pattern.compile(
            "\\[[^\\[\\]]{0,160}?\\bx\\s*:\\s*-?\\d+[^\\[\\]]{0,160}?\\]",
            Pattern.CASE_INSENSITIVE
    );

    // Individual axis key pick from KEYED
    private static final Pattern KEY_X = Pattern.compile("\\bx\\s*:\\s*(-?\\d+)", Pattern.CASE_INSENSITIVE);
    /**
     * The \b rejects a key glued to a preceding letter, so "ax: 5" is not read as x. A missing y
     * key leaves y null.
     */
    private static final Pattern KEY_Y = Pattern.compile("\\by\\s*:\\s*(-?\\d+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern KEY_Z = Pattern.compile("\\bz\\s*:\\s*(-?\\d+)", Pattern.CASE_INSENSITIVE);
    // [x, y, z] bracketed coordinates
    private static final Pattern BRACKETED = Pattern.compile(
            "\\[\\s*(-?\\d+)\\s*,\\s*(-?\\d+)\\s*(?:,\\s*(-?\\d+)\\s*)?\\]"
    );
    // x,y,z comma coordinates
    private static final Pattern BARE = Pattern.compile(
            "(?<![\\d.\\-])(-?\\d+)\\s*,\\s*(-?\\d+)(?:\\s*,\\s*(-?\\d+))?" // two or three numbers
                    + "(?![\\d.])(?!\\s*,\\s*-?\\d)" // no trailing digit
    );

    // "x y z" space-separated coordinates
    private static final Pattern SPACED = Pattern.compile(
            "(?<![\\d.\\-])(-?\\d+)\\s+(-?\\d+)(?:\\s+(-?\\d+))?"
                    + "(?![\\d.])(?!\\s+-?\\d)"
    );

    /**
     * A spaced match is kept only if some value has magnitude of at least 10, so "3 4" is ignored
     * while "3 40" is linked.
     */
    private static final int SPACED_MIN_MAGNITUDE = 10;

    public static List<ChatCoordinate> find(String text) {
        List<ChatCoordinate> found = new ArrayList<>();

        // Labeled form wins outright; its inner numbers are off-limits to the other rules.
        Matcher keyed = KEYED.matcher(text);
        while (keyed.find()) {
            // The axis keys are searched inside the whole block, so their order is free: "[z: 5,
            // x: 3]" gives x=3, z=5.
            String body = keyed.group();
            Matcher x = KEY_X.matcher(body);
            Matcher z = KEY_Z.matcher(body);
            // A block lacking x or z adds nothing.
            if (!x.find() || !z.find()) continue;
            Matcher y = KEY_Y.matcher(body);
            Integer yValue = y.find() ? parse(y.group(1)) : null;
            // The span covers the whole bracketed block, brackets included.
            add(found, parse(x.group(1)), yValue, parse(z.group(1)), keyed.start(), keyed.end());
        }
        Matcher bracketed = BRACKETED.matcher(text);
        while (bracketed.find()) {
            // For "[1, 2, 3]", BARE would also match "1, 2, 3" inside the brackets, but that match
            // is skipped here because the bracketed span already covers it.
            if (overlaps(found, bracketed.start(), bracketed.end())) continue;
            addOrdered(found, bracketed, bracketed.start(), bracketed.end());
        }
        // The lookarounds reject numbers that run into digits, decimal points or another
        // comma-number; in "1.5, 2" no match is found, because "5, 2" is preceded by '.'.
        Matcher bare = BARE.matcher(text);
        while (bare.find()) {
            if (overlaps(found, bare.start(), bare.end())) continue;
            addOrdered(found, bare, bare.start(), bare.end());
        }
        Matcher spaced = SPACED.matcher(text);
        while (spaced.find()) {
            if (overlaps(found, spaced.start(), spaced.end())) continue;
            if (looksSpatial(spaced))
                addOrdered(found, spaced, spaced.start(), spaced.end());
        }
        // Passes append out of text order, so sorting by start gives spans left to right. They
        // never overlap, because each accepted match was checked against the earlier ones.
        found.sort(Comparator.comparingInt(ChatCoordinate::textPosStart));
        return found;
    }

    private static void addOrdered(List<ChatCoordinate> found, Matcher m, int start, int end) {
        // Group 3 is null when the optional third number is absent.
        Integer first = parse(m.group(1));
        Integer second = parse(m.group(2));
        Integer third = m.group(3) == null ? null : parse(m.group(3));
        // parse yields null for digit runs beyond int range, such as "99999999999", and the match
        // is then dropped.
        if (first == null || second == null) return;
        // Two numbers are read as x and z with no y; three are read as x, y, z.
        if (third == null)
            add(found, first, null, second, start, end); // [x, z]
        else add(found, first, second, third, start, end); // [x, y, z]
    }

    private static void add(List<ChatCoordinate> found, @Nullable Integer x, @Nullable Integer y, @Nullable Integer z, int start, int end) {
        if (x == null || z == null) return;
        // Widening to long before Math.abs keeps Integer.MIN_VALUE positive, so the comparison
        // holds for every int; "30000001, 5" is rejected.
        if (Math.abs((long) x) > HORIZONTAL_LIMIT || Math.abs((long) z) > HORIZONTAL_LIMIT) return;
        // y is only range-checked when present.
        if (y != null && Math.abs((long) y) > VERTICAL_LIMIT) return;
        found.add(new ChatCoordinate(x, y, z, start, end));
    }

    private static boolean looksSpatial(Matcher m) {
        // Loops over the capture groups (three for SPACED), skipping any that did not participate.
        for (int i = 1; i <= m.groupCount(); i++) {
            Integer value = m.group(i) == null ? null : parse(m.group(i));
            if (value != null && Math.abs(value) >= SPACED_MIN_MAGNITUDE) return true;
        }
        return false;
    }

    /**
     * Spans are half-open, so touching spans such as [0,5) and [5,9) do not count as overlapping.
     */
    private static boolean overlaps(List<ChatCoordinate> found, int start, int end) {
        for (ChatCoordinate coordinate : found)
            if (start < coordinate.textPosEnd() && coordinate.textPosStart() < end) return true;
        return false;
    }

    /**
     * Returns null instead of throwing when the digits overflow an int.
     */
    private static @Nullable Integer parse(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /**
     * For example, (100, null, -20) gives "100 -20" and (100, 64, -20) gives "100 64 -20".
     */
    public String clipboardText() {
        // Two values: "x z" (map columns). Full coords: "x y z"
        return y == null ? x + " " + z : x + " " + y + " " + z;
    }
}
