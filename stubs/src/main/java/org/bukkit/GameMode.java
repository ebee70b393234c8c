// Stand-in for the Paper API's org.bukkit.GameMode: only what this plug-in and its libraries call.
package org.bukkit;

public enum GameMode { SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }
