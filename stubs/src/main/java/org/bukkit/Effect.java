// Stand-in for the Paper API's org.bukkit.Effect: only what this plug-in and its libraries call.
package org.bukkit;

public enum Effect { SMOKE }
