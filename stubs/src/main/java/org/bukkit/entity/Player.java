// Stand-in for Bukkit: an online player, standing still; what is done to it is reported to the server.
package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class Player implements CommandSender {
	private final Server server;
	private final String name;
	private final boolean op;
	private final Location location;

	public Player(Server server, String name, boolean op, Location location) {
		this.server = server;
		this.name = name;
		this.op = op;
		this.location = location;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		server.message(this, message);
	}

	@Override
	public Server getServer() {
		return server;
	}

	public boolean isOp() {
		return op;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location.clone();
	}

	// The target block is the block under the player's feet.
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		// Ignores both arguments; Bukkit traces the line of sight up to maxDistance.
		return new Block(getLocation().add(new Vector(0, -1, 0)));
	}

	/**
	 * Accepts any value; Bukkit rejects health below zero or above the maximum.
	 */
	public void setHealth(double health) {
		server.effect(name + "'s health set to " + health);
	}

	public void setFireTicks(int ticks) {
		server.effect(name + "'s fire ticks set to " + ticks);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		server.effect(name + " gets potion effect " + effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		server.effect(name + " loses potion effect " + type);
	}

	public void openWorkbench(Location location, boolean force) {
		server.effect(name + " opens a workbench at " + location);
	}
}
