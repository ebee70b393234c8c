// Stand-in for the Paper API's org.bukkit.entity.Tadpole: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A tadpole.
 */
public interface Tadpole extends Creature {

    /** Ticks lived as a tadpole; it turns into a frog when this reaches 24000. */
    int getAge();

    void setAge(int age);
}
