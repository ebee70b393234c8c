// Stand-in for Vault's net.milkbowl.vault.economy.Economy: only the members this plug-in calls.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

/**
 * An economy provider, registered with the server's services manager.
 */
public interface Economy {

    double getBalance(OfflinePlayer player);

    EconomyResponse withdrawPlayer(OfflinePlayer player, double amount);
}
