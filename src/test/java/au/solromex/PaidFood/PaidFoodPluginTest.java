/*
 * Runs the plugin end to end: each test pipes console lines into Server.main and compares the
 * printed text. Tests that depend on the config file on disk write or delete it first, since runs
 * share it.
 */
package au.solromex.PaidFood;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.junit.Test;

public class PaidFoodPluginTest {
	private final Path config = Paths.get("plugins/PaidFood/config.yml");

	/**
	 * Section signs become & so expected colour codes read as &6 or &c.
	 */
	private String run(String lines, String... args) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(args);
		return out.toString("UTF-8").replace('\u00a7', '&');
	}

	@Test
	public void firstStartWritesThePrice() throws Exception {
		// With no file, the run must leave one holding the default price 10.0.
		Files.deleteIfExists(config);
		run("stop");
		assertEquals("{price: 10.0}\n", new String(Files.readAllBytes(config)));
	}

	@Test
	public void sellsFoodAtThePriceInConfig() throws Exception {
		Files.createDirectories(config.getParent());
		Files.write(config, "price: 4.5".getBytes());
		// Steve's 9 covers two 4.5 buys, leaving 0 for the third; an absent name prints nothing;
		// Bob with paidfood.free is charged nothing; Eve, the heal label and the console are
		// refused.
		assertEquals("Steve's food level is now 20\nSteve sees: &6You bought some food for yourself for 4.5 dollars\n"
				+ "Alex's food level is now 20\nAlex sees: &6Steve bought some food for you\nSteve sees: &6You gave some food to Alex for 4.5 dollars\n"
				+ "Steve sees: &1You&c don't&1 have enough money\n"
				+ "Alex's food level is now 20\nAlex sees: &6Bob bought some food for you\nBob sees: &6You gave some food to Alex\n"
				+ "Eve sees: &cYou can't do that, bro!\nSteve sees: &cYou can't do that, bro!\n&cYou can't do that, bro!\n",
				run("join Steve 9 paidfood.food\njoin Alex 0 paidfood.food\njoin Bob 0 paidfood.food paidfood.free\njoin Eve 0\n"
						+ "Steve pf\nSteve pfood Alex\nSteve pf\nSteve pfood Nobody\nBob pfood Alex\nEve pf\nSteve heal\nconsole pf\n"));
	}

	@Test
	public void doesNothingWithoutVault() throws Exception {
		assertEquals("", run("join Steve 25 paidfood.food\nSteve pf\n", "without-vault"));
	}
}
