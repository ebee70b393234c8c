// Stand-in for the Paper API's org.bukkit.event.EventPriority: only what this plug-in and its libraries call.
package org.bukkit.event;

/** Handlers run from LOWEST to MONITOR. */
public enum EventPriority { LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR }
