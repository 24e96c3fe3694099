// Stand-in for Vault's EconomyResponse.
package net.milkbowl.vault.economy;

public class EconomyResponse {
	public final double amount;
	private final boolean success;

	/**
	 * Vault's constructor also takes a balance, a response type and an error message.
	 */
	public EconomyResponse(double amount, boolean success) {
		this.amount = amount;
		this.success = success;
	}

	public boolean transactionSuccess() {
		return success;
	}
}
