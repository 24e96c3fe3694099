// Plain stand-in for MCStats' Metrics: the service is gone.
package au.solromex.PaidFood;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

public class Metrics {
	public Metrics(Plugin plugin) throws IOException {
	}

	/**
	 * Always false and sends nothing, unlike MCStats, which schedules reporting.
	 */
	public boolean start() {
		return false;
	}
}
