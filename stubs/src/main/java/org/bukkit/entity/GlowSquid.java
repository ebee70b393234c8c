// Stand-in for the Paper API's org.bukkit.entity.GlowSquid: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A glow squid.
 */
public interface GlowSquid extends Squid {

    /** Ticks left before the squid glows again. */
    int getDarkTicksRemaining();

    void setDarkTicksRemaining(int darkTicksRemaining);
}
