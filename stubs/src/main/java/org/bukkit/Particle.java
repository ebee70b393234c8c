// Stand-in for the Paper API's org.bukkit.Particle: only what this plug-in and its libraries call.
package org.bukkit;

/** The particle names current servers know; valueOf throws on any other, as Paper does. */
public enum Particle {
    POOF, EXPLOSION, EXPLOSION_EMITTER, CRIT, ENCHANTED_HIT, SMOKE, LARGE_SMOKE, CLOUD, FLAME, HEART,
    HAPPY_VILLAGER, ANGRY_VILLAGER, PORTAL, WITCH, END_ROD, DRAGON_BREATH, SOUL, NOTE, SNOWFLAKE,
    TOTEM_OF_UNDYING, FIREWORK, ENCHANT, INSTANT_EFFECT, EFFECT, DUST, ITEM_SLIME, SPLASH, BUBBLE
}
