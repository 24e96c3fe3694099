// Stand-in for Vault's Economy.
package net.milkbowl.vault.economy;

public interface Economy {
	EconomyResponse withdrawPlayer(String name, double amount);

	String currencyNamePlural();
}
