// Stand-in for the Paper API's org.bukkit.plugin.ServicePriority: only what this plug-in and its libraries call.
package org.bukkit.plugin;

public enum ServicePriority { Lowest, Low, Normal, High, Highest }
