// Stand-in for the Paper API's org.bukkit.entity.Camel: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A camel.
 */
public interface Camel extends AbstractHorse {

    boolean isDashing();

    void setDashing(boolean dashing);
}
