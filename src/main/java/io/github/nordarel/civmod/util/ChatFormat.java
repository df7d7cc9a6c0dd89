/*
 * Builds chat components that begin with a colored label and a dark gray separator, for the mod or
 * the radar, followed by the message; isRadarMessage recognizes radar output by that plain-text
 * start.
 */
package io.github.nordarel.civmod.util;

import java.net.URI;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public final class ChatFormat {
	public static final String MOD_LABEL = "CivMod";
	public static final String RADAR_LABEL = "CombatRadar";
	private static final ChatFormatting MOD_COLOR = ChatFormatting.GOLD;
	private static final ChatFormatting RADAR_COLOR = ChatFormatting.DARK_AQUA;
	/**
	 * Part of every prefix and of the radar check, so changing it changes which messages
	 * isRadarMessage recognizes.
	 */
	private static final String SEPARATOR = " \u00BB ";

	private ChatFormat() {
	}

	public static MutableComponent prefix() {
		return prefix(MOD_LABEL, MOD_COLOR);
	}

	public static MutableComponent prefixed(Component message) {
		return prefixed(MOD_LABEL, MOD_COLOR, message);
	}

	public static MutableComponent prefixed(String message) {
		return prefixed(Component.literal(message));
	}

	public static MutableComponent radarPrefix() {
		return prefix(RADAR_LABEL, RADAR_COLOR);
	}

	public static MutableComponent radarPrefixed(Component message) {
		return prefixed(RADAR_LABEL, RADAR_COLOR, message);
	}

	public static boolean isRadarMessage(Component message) {
		// Null gives false; the text "CombatRadar » enemy" matches, while text without the spaced
		// separator does not.
		return message != null && message.getString().startsWith(RADAR_LABEL + SEPARATOR);
	}

	private static MutableComponent prefix(String label, ChatFormatting color) {
		return Component.literal(label).withStyle(color)
				.append(Component.literal(SEPARATOR).withStyle(ChatFormatting.DARK_GRAY));
	}

	private static MutableComponent prefixed(String label, ChatFormatting color, Component message) {
		// The empty white wrapper gives the message a white default, so it does not inherit the
		// label's color.
		return prefix(label, color).append(Component.empty().withStyle(ChatFormatting.WHITE).append(message));
	}

	/**
	 * URI.create throws IllegalArgumentException when url is not a valid URI.
	 */
	public static MutableComponent link(String url) {
		return Component.literal(url).withStyle(style -> style
				.withColor(ChatFormatting.AQUA)
				.withBold(true)
				.withUnderlined(true)
				.withClickEvent(new ClickEvent.OpenUrl(URI.create(url))));
	}
}
