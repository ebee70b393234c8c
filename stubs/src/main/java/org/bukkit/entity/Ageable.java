// Stand-in for the Paper API's org.bukkit.entity.Ageable: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A mob that has a baby form. Age is negative while a baby and counts up towards 0.
 */
public interface Ageable extends Creature {

    int getAge();

    void setAge(int age);

    boolean isAdult();
}
