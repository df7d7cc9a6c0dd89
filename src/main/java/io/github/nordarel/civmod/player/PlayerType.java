/*
 * Three relationship types a player can have; PlayerSettings treats Neutral as the default it
 * never stores.
 */
package io.github.nordarel.civmod.player;

public enum PlayerType {
    Ally,
    Enemy,
    Neutral
}
