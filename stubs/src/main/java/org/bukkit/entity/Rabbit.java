// Stand-in for the Paper API's org.bukkit.entity.Rabbit: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A rabbit.
 */
public interface Rabbit extends Animals {

    Type getRabbitType();

    void setRabbitType(Type rabbitType);

    /** Rabbit kinds. */
    enum Type {
        BROWN,
        WHITE,
        BLACK,
        BLACK_AND_WHITE,
        GOLD,
        SALT_AND_PEPPER,
        THE_KILLER_BUNNY
    }
}
