// Stand-in for the Paper API's org.bukkit.projectiles.ProjectileSource: only what this plug-in and its libraries call.
package org.bukkit.projectiles;

public interface ProjectileSource {
}
