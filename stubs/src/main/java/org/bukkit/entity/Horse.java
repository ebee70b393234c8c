// Stand-in for the Paper API's org.bukkit.entity.Horse: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A horse.
 */
public interface Horse extends AbstractHorse {

    Color getColor();

    void setColor(Color color);

    Style getStyle();

    void setStyle(Style style);

    /** Coat colours. */
    enum Color {
        WHITE,
        CREAMY,
        CHESTNUT,
        BROWN,
        BLACK,
        GRAY,
        DARK_BROWN
    }

    /** Coat markings. */
    enum Style {
        NONE,
        WHITE,
        WHITEFIELD,
        WHITE_DOTS,
        BLACK_DOTS
    }
}
