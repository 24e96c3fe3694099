// Stand-in for Bukkit's Player; it prints what happens to it.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final Server server;
	private final String name;
	private final List<String> permissions;

	public Player(Server server, String name, List<String> permissions) {
		this.server = server;
		this.name = name;
		this.permissions = permissions;
	}

	public Server getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		// Only the names given at join count; Bukkit also weighs op status and defaults.
		return permissions.contains(permission);
	}

	public void setFoodLevel(int level) {
		System.out.println(name + "'s food level is now " + level);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(name + " sees: " + message);
	}
}
