/*
 * Drives the plugin end to end: each test builds a server in a temporary folder, may write a
 * config.yml first, adds three players and loads the plugin. It then dispatches command lines and
 * checks the replies the sender got and the effects the server recorded. A line runs as the
 * console unless it starts with @Name. Effect strings are matched exactly against the stub formats
 * that at rebuilds, and run clears them first, so each check sees one command's effects.
 */
package com.BrasaLio.JGCommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plugin in the stand-in server, loaded from target/classes through its plugin.yml. */
class JGCommandsTest {
	/**
	 * Exact reply, colour code included, from any switched-off command.
	 */
	private static final String NOT_ENABLED = ChatColor.RED + "This command is not enabled in the configuration.";

	/**
	 * JUnit injects a fresh empty folder per test; within one test, a second start finds the
	 * config.yml the first left unless config replaces it.
	 */
	@TempDir
	File folder;
	private Server server;

	// Alice (an operator) stands at x = 10, Bob at x = 20, Carol at x = 30.
	private void start(String config) throws Exception {
		// Must be plugins/<name>/config.yml, where JavaPlugin.getConfig looks for a plugin named
		// JGCommands.
		File file = new File(folder, "plugins/JGCommands/config.yml");
		if (config != null) {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), config);
		}
		server = new Server(folder);
		server.addPlayer("Alice:op");
		server.addPlayer("Bob");
		server.addPlayer("Carol");
		// Reads plugin.yml from target/classes, registers its commands and aliases, then creates
		// and enables the main class, so the plugin must be compiled first.
		server.load(new File("target/classes"));
	}

	private List<String> run(String line) {
		// Messages need no clearing, since dispatch returns only those this line added.
		server.effects.clear();
		return server.dispatch(line);
	}

	/**
	 * Matches the stub's Location.toString: at(20, 64) gives
	 * Location{world=world,x=20.0,y=64.0,z=0.0}, Bob's spot; y = 63 is the block under a player's
	 * feet.
	 */
	private static String at(int x, int y) {
		return "Location{world=world,x=" + x + ".0,y=" + y + ".0,z=0.0}";
	}

	private static String green(String text) {
		return ChatColor.GREEN + text;
	}

	private static String red(String text) {
		return ChatColor.RED + text;
	}

	@Test
	void enablingWritesEveryKeyAndKeepsTheFilesValues() throws Exception {
		start(null);
		List<String> written = Files.readAllLines(new File(folder, "plugins/JGCommands/config.yml").toPath());
		// One line per key in block-style YAML; with no file yet, MobSpawnLimit: 20 comes from the
		// bundled defaults.
		assertEquals(18, written.size());
		assertTrue(written.contains("MobSpawnLimit: 20"));

		// The file now holds one key; enabling must restore the other 17 while keeping
		// ExplosionPower, which createExplosion prints as the float 7.0.
		start("ExplosionPower: 7\n");
		written = Files.readAllLines(new File(folder, "plugins/JGCommands/config.yml").toPath());
		assertEquals(18, written.size());
		assertTrue(written.contains("ExplosionPower: 7"));
		run("explode Bob");
		assertEquals(List.of("Explosion of power 7.0 at " + at(20, 64)), server.effects);
	}

	@Test
	void explodeBlowsUpThePlayer() throws Exception {
		start(null);
		// exp resolves as a plugin.yml alias of explode; unconfigured, the power is 4.0.
		assertTrue(run("exp Bob").contains(green("You have blown up Bob.")));
		assertEquals(List.of("Explosion of power 4.0 at " + at(20, 64)), server.effects);
	}

	@Test
	void explodeAllOthersBlowsUpEveryoneElse() throws Exception {
		start(null);
		// Sent from the console, so Alice is left out only because operators are protected by
		// default.
		assertTrue(run("explodeallothers").contains(green("You have blown up all other players!")));
		assertEquals(List.of("Explosion of power 4.0 at " + at(20, 64), "Explosion of power 4.0 at " + at(30, 64)), server.effects);
	}

	@Test
	void killPlayerKillsThePlayer() throws Exception {
		start(null);
		assertTrue(run("killp Bob").contains(green("You killed Bob.")));
		assertEquals(List.of("Bob's health set to 0.0"), server.effects);
	}

	@Test
	void killAllOthersKillsEveryoneElse() throws Exception {
		start(null);
		assertTrue(run("killallothers").contains(green("You killed all other players!")));
		assertEquals(List.of("Bob's health set to 0.0", "Carol's health set to 0.0"), server.effects);
	}

	@Test
	void igniteSetsThePlayerOnFire() throws Exception {
		start(null);
		// burn is an alias of ignite; the duration goes unchanged to setFireTicks.
		assertTrue(run("burn Bob 100").contains(green("You set Bob ablaze for 100 ticks!")));
		assertEquals(List.of("Bob's fire ticks set to 100"), server.effects);
	}

	@Test
	void igniteAllOthersSetsEveryoneElseOnFire() throws Exception {
		start(null);
		assertTrue(run("igniteallothers 40").contains(green("You set all other players ablaze for 40 ticks!")));
		assertEquals(List.of("Bob's fire ticks set to 40", "Carol's fire ticks set to 40"), server.effects);
	}

	@Test
	void extinguishPutsOutThePlayerOrTheSender() throws Exception {
		start(null);
		assertTrue(run("extinguish Bob").contains(green("You extinguished Bob.")));
		assertEquals(List.of("Bob's fire ticks set to 0"), server.effects);
		// With no name, extinguish acts on the sender, here Carol through @Carol.
		assertTrue(run("@Carol ext").contains(green("You extinguished yourself.")));
		assertEquals(List.of("Carol's fire ticks set to 0"), server.effects);
	}

	@Test
	void extinguishAllPutsOutEveryone() throws Exception {
		start(null);
		assertTrue(run("extall").contains(green("You extinguished all players.")));
		// Extinguishing ignores operator protection, so Alice is included.
		assertEquals(List.of("Alice's fire ticks set to 0", "Bob's fire ticks set to 0", "Carol's fire ticks set to 0"), server.effects);
	}

	@Test
	void smiteStrikesThePlayerOrTheTargetBlock() throws Exception {
		start("NumberOfBolts: 2\n");
		assertTrue(run("smite Bob").contains(green("Lightning struck at: " + at(20, 64) + ".")));
		assertEquals(List.of("Lightning strikes at " + at(20, 64), "Lightning strikes at " + at(20, 64)), server.effects);
		// Without a name the bolts hit Alice's target block, one below her feet, hence y = 63;
		// NumberOfBolts: 2 gives two strikes each time.
		run("@Alice lightning");
		assertEquals(List.of("Lightning strikes at " + at(10, 63), "Lightning strikes at " + at(10, 63)), server.effects);
	}

	@Test
	void givePotionEffectGivesTheEffectAtLevelTwo() throws Exception {
		start(null);
		// swiftness names SPEED; amplifier 1 is level two, as amplifier 0 is level one.
		assertTrue(run("givepe Bob swiftness 200").contains(green("You gave Bob increased speed for 200 ticks!")));
		assertEquals(List.of("Bob gets potion effect SPEED for 200 ticks, amplifier 1"), server.effects);
	}

	@Test
	void takePotionEffectTakesTheEffect() throws Exception {
		start(null);
		assertTrue(run("takepotioneffect Bob poison").contains(green("You cured Bob!")));
		assertEquals(List.of("Bob loses potion effect POISON"), server.effects);
	}

	@Test
	void craftOpensAWorkbench() throws Exception {
		start(null);
		run("@Bob craft");
		assertEquals(List.of("Bob opens a workbench at " + at(20, 64)), server.effects);
	}

	@Test
	void spawnMobSpawnsAboveTheTargetBlockOrAtThePlayer() throws Exception {
		start(null);
		// Alice's target block is at (10, 63), so one block above it is (10, 64); with no amount
		// one mob spawns.
		assertTrue(run("@Alice spawnmob creeper").contains(green("Mob spawned.")));
		assertEquals(List.of("Spawned CREEPER at " + at(10, 64)), server.effects);
		assertTrue(run("@Alice spawnmob pig 2").contains(green("2 mobs spawned.")));
		assertEquals(List.of("Spawned PIG at " + at(10, 64), "Spawned PIG at " + at(10, 64)), server.effects);
		// Naming Bob moves all three spawns to his spot at x = 20.
		assertTrue(run("@Alice spawnmob mooshroom 3 Bob").contains(green("3 mobs spawned.")));
		assertEquals(3, server.effects.size());
		assertTrue(server.effects.stream().allMatch(("Spawned MUSHROOM_COW at " + at(20, 64))::equals));
		assertConsoleSpawnsOnlyAtAPlayer();

		// The older handler in Spawnmob, loaded in its place.
		File older = new File(folder, "older");
		older.mkdirs();
		// Only plugin.yml is in this folder, so the Spawnmob class comes through the loader's
		// parent; the name keeps the data folder at plugins/JGCommands.
		Files.writeString(new File(older, "plugin.yml").toPath(), "name: JGCommands\nmain: com.BrasaLio.JGCommands.Spawnmob\ncommands: {spawnmob: {}}\n");
		server.load(older);
		assertConsoleSpawnsOnlyAtAPlayer();
	}

	private void assertConsoleSpawnsOnlyAtAPlayer() {
		// The console may spawn only at a named player; without one it is refused and nothing
		// spawns.
		assertTrue(run("spawnmob pig 2 Bob").contains(green("2 mobs spawned.")));
		assertEquals(List.of("Spawned PIG at " + at(20, 64), "Spawned PIG at " + at(20, 64)), server.effects);
		assertTrue(run("spawnmob pig").contains(red("You must be a player to do this!")));
		assertTrue(server.effects.isEmpty());
	}

	@Test
	void protectOpSparesOperatorsAndTheSender() throws Exception {
		start(null);
		assertTrue(run("explode Alice").contains(red("You can't explode an operator!")));
		assertTrue(run("ignite Alice 100").contains(red("You can't ignite an operator!")));
		assertTrue(run("killplayer Alice").contains(red("You can't kill an operator!")));
		assertTrue(server.effects.isEmpty());
		// Bob's all-others commands spare Bob as sender and Alice as operator, so only Carol is
		// hit.
		run("@Bob explodeao");
		assertEquals(List.of("Explosion of power 4.0 at " + at(30, 64)), server.effects);
		run("@Bob killao");
		assertEquals(List.of("Carol's health set to 0.0"), server.effects);
		run("@Bob burnao 20");
		assertEquals(List.of("Carol's fire ticks set to 20"), server.effects);

		// A new server with ProtectOp off: Alice can be hit, yet killallo from Bob still spares
		// Bob.
		start("ProtectOp: false\n");
		run("explode Alice");
		assertEquals(List.of("Explosion of power 4.0 at " + at(10, 64)), server.effects);
		run("@Bob killallo");
		assertEquals(List.of("Alice's health set to 0.0", "Carol's health set to 0.0"), server.effects);
	}

	@Test
	void aCommandSwitchedOffDoesNothing() throws Exception {
		// All 13 switches off; each line below uses one of them with arguments that other tests
		// accept, so only the not-enabled reply and no effect may follow.
		start("Explode: false\nExplodeAllOthers: false\nKillPlayer: false\nKillAllOthers: false\nIgnite: false\n"
				+ "IgniteAllOthers: false\nExtinguish: false\nExtinguishAll: false\nSmite: false\nGivePotionEffects: false\n"
				+ "TakePotionEffects: false\nCraft: false\nSpawnMob: false\n");
		for (String line : new String[] { "explode Bob", "explodeallothers", "killplayer Bob", "killallothers", "ignite Bob 10",
				"igniteallothers 10", "extinguish Bob", "extinguishall", "smite Bob", "givepe Bob poison 10", "takepe Bob poison",
				"@Bob craft", "@Bob spawnmob pig" }) {
			assertTrue(run(line).contains(NOT_ENABLED), line);
			assertTrue(server.effects.isEmpty(), line);
		}
	}

	@Test
	void customBlastTakesAnIntegerPressure() throws Exception {
		start("CustomBlast: true\n");
		// With CustomBlast on, explode takes an optional integer power; explodeallo takes it as
		// its only argument.
		run("explode Bob 6");
		assertEquals(List.of("Explosion of power 6.0 at " + at(20, 64)), server.effects);
		run("exp Bob");
		assertEquals(List.of("Explosion of power 4.0 at " + at(20, 64)), server.effects);
		run("explodeallo 2");
		assertEquals(List.of("Explosion of power 2.0 at " + at(20, 64), "Explosion of power 2.0 at " + at(30, 64)), server.effects);
		assertTrue(run("explode Bob big").contains(red("Blast pressure must be an integer!")));
		assertTrue(run("explodeao big").contains(red("Blast pressure must be an integer!")));
		assertTrue(server.effects.isEmpty());
	}

	@Test
	void wrongArgumentsAreRefused() throws Exception {
		start(null);
		// Each pair is a line and its red reply; with CustomBlast off by default, explode Bob 6
		// has one argument too many.
		String[][] cases = {
			{ "explode", "Not enough arguments!" }, { "explode Bob 6", "Too many arguments!" },
			{ "explodeao 6", "Too many arguments!" }, { "killp", "Not enough arguments!" },
			{ "killp Bob Carol", "Too many arguments!" }, { "killao Bob", "Too many arguments!" },
			{ "ignite Bob", "Not enough arguments!" }, { "ignite Bob ten", "Duration must be an integer!" },
			{ "igniteao", "Not enough arguments!" }, { "igniteao ten", "Duration must be an integer!" },
			{ "ext Bob Carol", "Too many arguments!" }, { "extall Bob", "Too many arguments!" },
			{ "smite Bob Carol", "Too many arguments!" }, { "givepe Bob poison", "Not enough arguments!" },
			{ "givepe Bob poison ten", "Duration must be an integer!" }, { "takepe Bob", "Not enough arguments!" },
			{ "takepe Bob poison 5", "Too many arguments!" }, { "@Bob spawnmob", "Not enough arguments!" },
			{ "@Bob spawnmob pig 2 Carol 1", "Too many arguments!" }, { "@Bob spawnmob pig two", "Amount must be an integer!" },
			{ "@Bob spawnmob pig two Carol", "Amount must be an integer!" } };
		for (String[] c : cases) {
			assertTrue(run(c[0]).contains(red(c[1])), c[0]);
			assertTrue(server.effects.isEmpty(), c[0]);
		}
	}

	@Test
	void aPlayerWhoIsNotOnlineIsReported() throws Exception {
		start(null);
		for (String line : new String[] { "explode Nobody", "killp Nobody", "ignite Nobody 5", "ext Nobody", "smite Nobody",
				"givepe Nobody poison 5", "takepe Nobody poison", "@Alice spawnmob zombie 3 Nobody" }) {
			List<String> got = run(line);
			assertTrue(got.contains(red("Player Nobody is not online. Be sure that you have the correct name.")), line);
			// Only the spawnmob line could give this count; it checks that the unknown player
			// stops the spawn.
			assertFalse(got.contains(green("3 mobs spawned.")), line);
			assertTrue(server.effects.isEmpty(), line);
		}
	}

	@Test
	void unknownEffectsAndMobsAreRefused() throws Exception {
		start(null);
		// flying names no potion effect and dragon no mob type.
		assertTrue(run("givepe Bob flying 10").contains(red("Invalid potion type.")));
		assertTrue(run("takepe Bob flying").contains(red("Invalid potion type.")));
		assertTrue(run("@Alice spawnmob dragon").contains(red("Mob type dragon not found!")));
		assertTrue(server.effects.isEmpty());
	}

	@Test
	void mobSpawnLimitCapsTheAmount() throws Exception {
		start("MobSpawnLimit: 2\n");
		// MobSpawnLimit: 2 caps the requested 5 at 2, reported alongside the count, and also holds
		// at a named player.
		List<String> got = run("@Alice spawnmob pig 5");
		assertTrue(got.contains(green("Mob quantity limited to 2.")));
		assertTrue(got.contains(green("2 mobs spawned.")));
		assertEquals(2, server.effects.size());
		run("@Alice spawnmob pig 5 Bob");
		assertEquals(2, server.effects.size());
	}

	@Test
	void theConsoleIsRefusedWhereAPlayerIsNeeded() throws Exception {
		start(null);
		// Each of these acts on the sender itself, which the console lacks; smite words its
		// refusal differently.
		assertTrue(run("craft").contains(red("You must be a player to use this command!")));
		assertTrue(run("ext").contains(red("You must be a player to use this command!")));
		assertTrue(run("smite").contains(red("You must be a player to do this!")));
		assertTrue(server.effects.isEmpty());
	}
}
