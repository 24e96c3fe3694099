/*
 * A Bukkit plugin that sells a full hunger bar through a command and charges a configured price
 * through a Vault economy provider. On enable it writes the default config, finds the Vault
 * plugin, looks up the registered Economy service, and disables itself if any of these fails. The
 * static econ and vault fields are filled in during enable and read later by the command handler.
 * The handler withdraws the price at most once, then refills either the sender or a named online
 * player, depending on the arguments and whether the sender holds the free permission.
 */
package au.solromex.PaidFood;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class PaidFoodPlugin extends JavaPlugin {
	    public final Logger logger = Logger.getLogger("Minecraft");
	    public static PaidFoodPlugin plugin;
	    /**
	     * Assigned only by setupEconomy. The command handler dereferences it whenever it charges a
	     * player.
	     */
	    public static Economy econ = null;
	    public static Vault vault = null;
	    public static File ConfigFile;
	    public static FileConfiguration Config;
	    
		    @Override
			public void onDisable() {
			PluginDescriptionFile pdfFile = this.getDescription();
			this.logger.info(pdfFile.getName() + " has been disabled.");
			}

			@Override
			public void onEnable() {
			PluginDescriptionFile pdfFile = this.getDescription();
			this.logger.info(pdfFile.getName() + " v" + pdfFile.getVersion() + " has been enabled."); 
			// copyDefaults together with saveConfig writes any missing default keys, such as
			// price, into the config file on disk.
			getConfig().options().copyDefaults(true);
			saveConfig();
			
			final Plugin vaultPlugin = getServer().getPluginManager().getPlugin("Vault");
			// The non-short-circuit & still evaluates instanceof when vaultPlugin is null, which is harmless
			// because instanceof yields false for null.
			if ((vaultPlugin != null) & (vaultPlugin instanceof Vault)) {
				vault = (Vault) vaultPlugin;
			}
			// Returning here skips Metrics, so a plugin without an economy never starts it.
			if (!setupEconomy()) {
			logger.info(String.format("[%s] - Disabled due to no Vault dependency found!", pdfFile.getName()));
			getServer().getPluginManager().disablePlugin(this);
			return;
			}
			// A failure to start Metrics is ignored, and the plugin stays enabled.
			try {
				new Metrics(this).start();
				} catch (final IOException e) {
				}
			}
		     
			/**
			 * Returns true only when Vault was found, an Economy service is registered, and its
			 * provider is non-null. The logged "1" and "2" show which check failed.
			 */
			private boolean setupEconomy() {

			if (vault == null) {
				logger.info("1");
			    return false;
			}
		        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
		        if (economyProvider == null) {
			        logger.info("2");
		            return false;
		        }
		        econ = economyProvider.getProvider();
		        if (econ != null){
		        	return true;
		        }
		        return false;
		    }
			
			@Override
			public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "You can't do that, bro!");
				return true;
			}
			Player player = (Player)sender;
			
			// Bukkit returns 0.0 when the price key is absent.
			double price = getConfig().getDouble("price");
			// The price is withdrawn once, only for a paid purchase; the response decides whether food is handed out
			EconomyResponse r = null;
			
			if (commandLabel.equalsIgnoreCase("pfood") || commandLabel.equalsIgnoreCase("pf")) {
				if (player.hasPermission("paidfood.food")) {
					// Charging happens only for a sender without the free permission who gives no
					// argument or one online player name. For example, args ["Steve"] with Steve
					// online withdraws the price. With Steve offline, r stays null, so nothing is
					// charged and no message is sent. Two or more arguments are never charged.
					boolean paidPurchase = !player.hasPermission("paidfood.free")
							&& (args.length == 0 || (args.length == 1 && player.getServer().getPlayer(args[0]) != null));
					if (paidPurchase) {
						r = econ.withdrawPlayer(player.getName(), price);
					}
					if(player.hasPermission("paidfood.free") && args.length == 0) {
						player.setFoodLevel(20);
						player.sendMessage(ChatColor.GOLD + "You bought some food for yourself");
					}
										
					// Self-delivery needs a successful withdrawal. r.amount is the amount the
					// economy reports, not the price read from config.
					if (args.length == 0 && r != null && r.transactionSuccess() && !player.hasPermission("paidfood.free")){
						player.setFoodLevel(20);
						player.sendMessage(ChatColor.GOLD + "You bought some food for yourself for " +r.amount+ " " +econ.currencyNamePlural());
					
					}
					else if (r != null && !r.transactionSuccess()){
						// Covers a failed withdrawal whether the target was the sender or another
						// player.
						player.sendMessage(ChatColor.DARK_BLUE + "You" + ChatColor.RED + " don't" + ChatColor.DARK_BLUE + " have enough money");
					}
				}
				// Handles the one-argument case. The else below sends a refusal to senders without
				// paidfood.food.
				if (player.hasPermission("paidfood.food")) {
					if(player.hasPermission("paidfood.free") && args.length == 1 && player.getServer().getPlayer(args[0]) != null) {
						Player targetPlayer = player.getServer().getPlayer(args[0]);
						targetPlayer.setFoodLevel(20);
						targetPlayer.sendMessage(ChatColor.GOLD + player.getDisplayName() + " bought some food for you");
						player.sendMessage(ChatColor.GOLD + "You gave some food to "  + targetPlayer.getDisplayName());
					}
										
					// The target is looked up again here, and food is given only after the
					// withdrawal succeeded.
					if (args.length == 1 && r != null && r.transactionSuccess() && player.getServer().getPlayer(args[0]) != null && !player.hasPermission("paidfood.free")){
						Player targetPlayer = player.getServer().getPlayer(args[0]);
						targetPlayer.setFoodLevel(20);
						targetPlayer.sendMessage(ChatColor.GOLD + player.getDisplayName() + " bought some food for you");
						player.sendMessage(ChatColor.GOLD + "You gave some food to "  + targetPlayer.getDisplayName() + " for " +r.amount+ " " +econ.currencyNamePlural());
					
					}
				}

				else {
					player.sendMessage(ChatColor.RED + "You can't do that, bro!");
				}
			}			
			else {
			// Reached for any other alias that routes to this handler.
			player.sendMessage(ChatColor.RED + "You can't do that, bro!");
			}
			// Always returns true, so Bukkit never prints the command's usage text.
			return true;
		}
}
