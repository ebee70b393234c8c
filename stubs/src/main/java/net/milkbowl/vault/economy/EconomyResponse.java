// Stand-in for Vault's net.milkbowl.vault.economy.EconomyResponse: only the members this plug-in calls.
package net.milkbowl.vault.economy;

/**
 * The outcome of one economy transaction.
 */
public class EconomyResponse {

    public enum ResponseType {
        SUCCESS,
        FAILURE
    }

    /** Amount asked to be moved. */
    public final double amount;
    /** Balance after the transaction. */
    public final double balance;
    public final ResponseType type;
    /** Why the transaction failed, or null. */
    public final String errorMessage;

    public EconomyResponse(double amount, double balance, ResponseType type, String errorMessage) {
        this.amount = amount;
        this.balance = balance;
        this.type = type;
        this.errorMessage = errorMessage;
    }

    public boolean transactionSuccess() {
        return type == ResponseType.SUCCESS;
    }
}
