// Stand-in for the Paper API's org.bukkit.entity.Llama: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A llama.
 */
public interface Llama extends ChestedHorse {

    Color getColor();

    void setColor(Color color);

    /** Chest size in groups of three slots (1 to 5). */
    int getStrength();

    void setStrength(int strength);

    /** Coat colours. */
    enum Color {
        CREAMY,
        WHITE,
        BROWN,
        GRAY
    }
}
