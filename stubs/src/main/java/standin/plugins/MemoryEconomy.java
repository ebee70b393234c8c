// Stand-in for a Vault economy plug-in: balances kept in memory by player UUID.
package standin.plugins;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;
import org.bukkit.OfflinePlayer;

/**
 * Every player starts at 0. A withdrawal larger than the balance fails and leaves it unchanged.
 */
public class MemoryEconomy implements Economy {

    private final Map<UUID, Double> balances = new HashMap<>();

    /** HOOK: sets a player's balance from the console. */
    public void setBalance(UUID player, double balance) {
        balances.put(player, balance);
    }

    @Override
    public double getBalance(OfflinePlayer player) {
        return balances.getOrDefault(player.getUniqueId(), 0.0);
    }

    @Override
    public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
        double balance = getBalance(player);
        if (amount > balance) {
            return new EconomyResponse(amount, balance, ResponseType.FAILURE, "Insufficient funds");
        }
        balances.put(player.getUniqueId(), balance - amount);
        return new EconomyResponse(amount, balance - amount, ResponseType.SUCCESS, null);
    }
}
