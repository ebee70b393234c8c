// Stand-in for the Paper API's org.bukkit.entity.Animals: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * An animal.
 */
public interface Animals extends Breedable {

    int getLoveModeTicks();

    void setLoveModeTicks(int loveModeTicks);
}
