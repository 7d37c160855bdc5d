// Stand-in for a Bukkit server: one flat world, fixed players, one plugin, commands read from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private static final Logger LOG = Logger.getLogger("Server");
	/** Every effect on the world and its players, in order. */
	public final List<String> effects = new ArrayList<>();
	/** The messages that each sender got, by sender name. */
	public final Map<String, List<String>> messages = new HashMap<>();
	private final List<Player> players = new ArrayList<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final World world = new World(this, "world");
	private final File folder;
	private final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			message(this, message);
		}

		public Server getServer() {
			return Server.this;
		}
	};
	private JavaPlugin plugin;

	/** A server whose plugins/ folder lies in the given folder. */
	public Server(File folder) {
		this.folder = folder;
		Logger root = Logger.getLogger("");
		for (Handler handler : root.getHandlers()) {
			root.removeHandler(handler);
		}
		root.addHandler(new Handler() {
			public void publish(LogRecord record) {
				System.out.println(record.getLevel() + " [" + record.getLoggerName() + "] " + record.getMessage());
				if (record.getThrown() != null) {
					record.getThrown().printStackTrace(System.out);
				}
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	/** Adds a player given as Name or Name:op, standing at x = 10 times its place in the list. */
	public void addPlayer(String spec) {
		String[] parts = spec.split(":");
		boolean op = parts.length > 1 && parts[1].equalsIgnoreCase("op");
		players.add(new Player(this, parts[0], op, new Location(world, 10 * (players.size() + 1), 64, 0)));
	}

	/** The player with exactly this name, else the shortest name that starts with it, ignoring case. */
	public Player getPlayer(String name) {
		String wanted = name.toLowerCase();
		Player found = null;
		for (Player player : players) {
			String playerName = player.getName().toLowerCase();
			if (playerName.equals(wanted)) {
				return player;
			}
			if (playerName.startsWith(wanted) && (found == null || playerName.length() < found.getName().length())) {
				found = player;
			}
		}
		return found;
	}

	public Collection<Player> getOnlinePlayers() {
		return Collections.unmodifiableList(players);
	}

	public void effect(String line) {
		System.out.println(line);
		effects.add(line);
	}

	public void message(CommandSender to, String text) {
		System.out.println(to == console ? text : "[to " + to.getName() + "] " + text);
		messages.computeIfAbsent(to.getName(), name -> new ArrayList<>()).add(text);
	}

	/** Loads the plugin in a jar or classes folder through its plugin.yml, and enables it. */
	@SuppressWarnings("unchecked")
	public void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			Map<String, Object> properties = entry.getValue() == null ? Map.of() : entry.getValue();
			List<String> aliases = (List<String>) properties.getOrDefault("aliases", List.of());
			Command command = new Command(entry.getKey(), (String) properties.get("usage"));
			commands.put(entry.getKey().toLowerCase(), command);
			for (String alias : aliases) {
				commands.putIfAbsent(alias.toLowerCase(), command);
			}
		}
		LOG.info("Loading " + name + " v" + description.get("version"));
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, name, new File(folder, "plugins/" + name));
		plugin.onEnable();
	}

	/**
	 * Runs a command line as the console, or as a player when it starts with @Name. Returns the
	 * messages that the sender got from it.
	 */
	public List<String> dispatch(String line) {
		CommandSender sender = console;
		line = line.trim();
		if (line.startsWith("@")) {
			String[] split = line.substring(1).split("\\s+", 2);
			sender = getPlayer(split[0]);
			if (sender == null) {
				LOG.warning("No player " + split[0] + " is online");
				return List.of();
			}
			line = split.length > 1 ? split[1] : "";
		}
		String[] words = (line.startsWith("/") ? line.substring(1) : line).trim().split("\\s+");
		List<String> got = messages.computeIfAbsent(sender.getName(), name -> new ArrayList<>());
		int before = got.size();
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command");
		} else {
			try {
				if (!plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
					String usage = command.getUsage();
					sender.sendMessage(usage == null ? "/" + command.getName() : usage.replace("<command>", words[0]));
				}
			} catch (Throwable e) {
				sender.sendMessage("An internal error occurred while attempting to perform this command");
				LOG.log(Level.SEVERE, "Unhandled exception executing command '" + line + "'", e);
			}
		}
		return new ArrayList<>(got.subList(before, got.size()));
	}

	public void stop() {
		plugin.onDisable();
	}

	/** java -jar bukkit-stub.jar <plugin jar or classes folder> <player>[:op]... */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		for (int i = 1; i < args.length; i++) {
			server.addPlayer(args[i]);
		}
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!line.isBlank()) {
				server.dispatch(line);
			}
		}
		server.stop();
	}
}
