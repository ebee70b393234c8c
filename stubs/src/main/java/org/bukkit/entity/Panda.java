// Stand-in for the Paper API's org.bukkit.entity.Panda: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A panda.
 */
public interface Panda extends Animals {

    Gene getMainGene();

    void setMainGene(Gene mainGene);

    Gene getHiddenGene();

    void setHiddenGene(Gene hiddenGene);

    /** Panda genes. */
    enum Gene {
        NORMAL,
        LAZY,
        WORRIED,
        PLAYFUL,
        BROWN,
        WEAK,
        AGGRESSIVE
    }
}
