// Stand-in for the Bukkit server, with a console that starts it.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, Plugin> plugins = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private Economy economy;

	public Server getPluginManager() {
		return this;
	}

	public Server getServicesManager() {
		return this;
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void disablePlugin(JavaPlugin plugin) {
		plugins.values().remove(plugin);
		plugin.onDisable();
	}

	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		// Hands back the economy whatever service class is asked for, and null without Vault;
		// Bukkit looks the provider up by class.
		return economy == null ? null : new RegisteredServiceProvider<>((T) economy);
	}

	public Player getPlayer(String name) {
		// Exact, case-sensitive lookup here; Bukkit also matches a name prefix.
		return players.get(name);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Vault vault = new Vault();
		if (!Arrays.asList(args).contains("without-vault")) {
			server.plugins.put("Vault", vault);
			server.economy = vault;
		}
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(server, description);
		server.plugins.put(plugin.getDescription().getName(), plugin);
		plugin.onEnable();
		Scanner console = new Scanner(System.in);
		String[] words;
		while (console.hasNextLine() && !(words = console.nextLine().trim().split(" +"))[0].equals("stop")) {
			if (words[0].equals("join")) {
				server.players.put(words[1], new Player(server, words[1], Arrays.asList(words).subList(3, words.length)));
				vault.depositPlayer(words[1], Double.parseDouble(words[2]));
			} else if (server.plugins.containsValue(plugin)) {
				plugin.onCommand(server.players.containsKey(words[0]) ? server.players.get(words[0]) : System.out::println, new Command(), words[1], Arrays.copyOfRange(words, 2, words.length));
			}
		}
		if (server.plugins.containsValue(plugin)) {
			server.disablePlugin(plugin);
		}
	}
}
