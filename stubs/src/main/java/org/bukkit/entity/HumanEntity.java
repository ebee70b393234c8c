// Stand-in for the Paper API's org.bukkit.entity.HumanEntity: only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.PlayerInventory;

/**
 * A human: a player.
 */
public interface HumanEntity extends LivingEntity, AnimalTamer {

    PlayerInventory getInventory();

    void closeInventory();

    GameMode getGameMode();

    void setGameMode(GameMode gameMode);

    /** Unlocks the recipe for this player; false when it was already known. */
    boolean discoverRecipe(NamespacedKey recipe);

    boolean hasDiscoveredRecipe(NamespacedKey recipe);
}
