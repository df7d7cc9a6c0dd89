package io.github.nordarel.civmod.macro;

import io.github.nordarel.civmod.mixin.KeyMappingAccessor;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.player.LocalPlayer;

/**
 * While on, queues one click of the attack key each tick the attack is fully charged, so the game
 * attacks as for a real click.
 */
public class AttackMacro extends HoldKeyMacro {
    private final KeyMappingAccessor attack;

    public AttackMacro(KeyMapping trigger, KeyMapping attack) {
        super(trigger);
        this.attack = (KeyMappingAccessor) attack;
    }

    @Override
    protected void act(LocalPlayer player) {
        // A scale of 1 means the attack cooldown has fully recovered. Ticks before that queue
        // nothing.
        if (player.getAttackStrengthScale(0) >= 1) {
            // Raising the click count queues a press the game consumes as one click, instead of
            // holding the key down.
            attack.setClickCount(attack.getClickCount() + 1);
        }
    }
}
