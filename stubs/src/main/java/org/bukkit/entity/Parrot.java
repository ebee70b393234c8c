// Stand-in for the Paper API's org.bukkit.entity.Parrot: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A parrot.
 */
public interface Parrot extends Tameable {

    Variant getVariant();

    void setVariant(Variant variant);

    /** Parrot colours. */
    enum Variant {
        RED,
        BLUE,
        GREEN,
        CYAN,
        GRAY
    }
}
