// Stand-in for Bukkit: whoever types a command, a player or the console.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
	String getName();

	void sendMessage(String message);

	Server getServer();
}
