// Stand-in for the Paper API's org.bukkit.DyeColor: the sixteen dye colours, in the game's order.
package org.bukkit;

/**
 * The dye colours.
 */
public enum DyeColor {
    WHITE,
    ORANGE,
    MAGENTA,
    LIGHT_BLUE,
    YELLOW,
    LIME,
    PINK,
    GRAY,
    LIGHT_GRAY,
    CYAN,
    PURPLE,
    BLUE,
    BROWN,
    GREEN,
    RED,
    BLACK
}
