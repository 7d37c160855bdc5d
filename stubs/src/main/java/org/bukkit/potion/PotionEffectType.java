// Stand-in for Bukkit: the potion effects that the plugin gives and takes.
package org.bukkit.potion;

public enum PotionEffectType {
	INCREASE_DAMAGE, FIRE_RESISTANCE, WEAKNESS, SLOW, SPEED, POISON, REGENERATION, CONFUSION, BLINDNESS, INVISIBILITY, NIGHT_VISION
}
