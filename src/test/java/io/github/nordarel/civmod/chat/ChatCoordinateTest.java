package io.github.nordarel.civmod.chat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class ChatCoordinateTest {

    private static List<String> found(String text) {
        // Each match becomes "copied text@start-end" with end exclusive. "[x: 13011, y: 392, z:
        // 10179]" after "at " spans 3 to 31.
        return ChatCoordinate.find(text).stream()
                .map(c -> c.clipboardText() + "@" + c.textPosStart() + "-" + c.textPosEnd())
                .toList();
    }

    @Test
    void readsKeyedBracketedBareAndSpacedForms() {
        assertEquals(List.of("13011 392 10179@3-31"), found("at [x: 13011, y: 392, z: 10179] now"));
        // Keys ignore case and allow spaces around the colon. Keyed x and z without y gives two
        // numbers.
        assertEquals(List.of("5 9@0-12"), found("[X:5, z : 9]"));
        assertEquals(List.of("1 2 3@0-9", "4 6@10-16"), found("[1, 2, 3] [4, 6]"));
        // Three numbers are read as x y z and two as x z. A leading minus belongs to the number.
        assertEquals(List.of("-100 64 200@5-16", "7 8@21-25"), found("base -100,64,200 and 7, 8"));
        assertEquals(List.of("1200 64 -300@3-15"), found("go 1200 64 -300"));
        // Sorted by position whichever rule found them.
        assertEquals(List.of("10 20@0-6", "1 2 3@7-16"), found("10, 20 [1, 2, 3]"));
    }

    @Test
    void rejectsOutOfLimitsOverlapsAndSmallSpacedPairs() {
        // Beyond the horizontal or vertical limit, or too long for an int.
        assertEquals(List.of(), found("40000000, 5"));
        assertEquals(List.of(), found("[10, 5000, 10]"));
        // A number too large for an int gives no match rather than an error.
        assertEquals(List.of(), found("99999999999 5"));
        // A keyed block without z leaves its numbers to the later rules.
        assertEquals(List.of("3 4@6-10"), found("[x: 3 3, 4]"));
        // Inside a keyed match nothing else is found.
        assertEquals(List.of("10 20@0-14"), found("[x: 10, z: 20]"));
        // Spaced pairs need a value of at least 10; a decimal is not a coordinate.
        assertEquals(List.of(), found("give me 3 4 apples"));
        assertEquals(List.of("3 12@0-4"), found("3 12"));
        assertEquals(List.of(), found("1.5 20"));
    }
}
