// Stand-in for Vault and its economy, in memory.
package net.milkbowl.vault;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.plugin.Plugin;

public class Vault implements Plugin, Economy {
	private final Map<String, Double> balances = new HashMap<>();

	public void depositPlayer(String name, double amount) {
		balances.merge(name, amount, Double::sum);
	}

	@Override
	public EconomyResponse withdrawPlayer(String name, double amount) {
		double balance = balances.getOrDefault(name, 0.0);
		if (balance < amount) {
			return new EconomyResponse(0, false);
		}
		balances.put(name, balance - amount);
		return new EconomyResponse(amount, true);
	}

	@Override
	public String currencyNamePlural() {
		// Fixed here; in Vault the name comes from the registered economy plugin.
		return "dollars";
	}
}
