// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private final FileConfiguration config = new FileConfiguration();
	private File file;

	public void init(Server server, Map<String, Object> description) throws IOException {
		this.server = server;
		this.description = new PluginDescriptionFile(description);
		file = new File("plugins/" + this.description.getName() + "/config.yml");
		config.defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
		if (file.exists()) {
			try (Reader reader = new FileReader(file)) {
				// An empty file leaves values null here; Bukkit reads it as an empty section.
				config.values = new Yaml().load(reader);
			}
		}
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		Map<String, Object> values = new HashMap<>();
		if (config.copyDefaults) {
			values.putAll(config.defaults);
		}
		values.putAll(config.values);
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file)) {
			new Yaml().dump(values, writer);
		} catch (IOException e) {
			// Bukkit logs a failed save instead of throwing.
			throw new RuntimeException(e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
