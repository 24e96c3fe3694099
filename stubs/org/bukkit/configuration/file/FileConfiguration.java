// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;

public class FileConfiguration {
	public Map<String, Object> values = new HashMap<>();
	public Map<String, Object> defaults;
	public boolean copyDefaults;

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	public double getDouble(String path) {
		// A path with no value or default throws here; Bukkit returns 0.
		return ((Number) values.getOrDefault(path, defaults.get(path))).doubleValue();
	}
}
