// Stand-in for the Paper API's org.bukkit.entity.Sniffer: only the members this plug-in calls.
package org.bukkit.entity;

/**
 * A sniffer.
 */
public interface Sniffer extends Animals {

    State getState();

    void setState(State state);

    /** What the sniffer is doing. */
    enum State {
        IDLING,
        FEELING_HAPPY,
        SCENTING,
        SNIFFING,
        SEARCHING,
        DIGGING,
        RISING
    }
}
