// Stand-in for Bukkit: a flat world whose effects are reported to the server.
package org.bukkit;

import org.bukkit.entity.EntityType;

public class World {
	private final Server server;
	private final String name;

	public World(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean createExplosion(Location location, float power) {
		server.effect("Explosion of power " + power + " at " + location);
		return true;
	}

	public void strikeLightning(Location location) {
		server.effect("Lightning strikes at " + location);
	}

	/**
	 * Returns nothing here, unlike Bukkit's spawnEntity, which returns the spawned Entity.
	 */
	public void spawnEntity(Location location, EntityType type) {
		server.effect("Spawned " + type + " at " + location);
	}
}
