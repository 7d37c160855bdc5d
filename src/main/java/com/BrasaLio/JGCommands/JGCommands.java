/*
 * Bukkit plugin that lets a player or the console explode, kill, ignite, extinguish or strike
 * online players with lightning, give or take potion effects, open a crafting grid and spawn mobs.
 * Every command goes through the single onCommand method. It matches the command name against a
 * chain of independent if blocks, checks the argument count, looks up the named player, tests that
 * command's enable switch and the shared ProtectOp switch in the plugin config, and then acts. The
 * config is the only shared state and is read again at every check, so a changed loaded config
 * applies to the next command. onEnable writes any missing default keys to disk at startup.
 */
package com.BrasaLio.JGCommands;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * Main plugin class, created and driven by Bukkit through onEnable, onCommand and onDisable; it
 * keeps no fields of its own and reads every setting through getConfig().
 */
public class JGCommands extends JavaPlugin {
	
	@Override
	public void onEnable() {
		getLogger().info("JGCommands v2.3 enabled successfully.");
		// The two opposite tests on the same key mean exactly one of the two operator protection
		// messages is logged.
		if(this.getConfig().getBoolean("ProtectOp")) {
			getLogger().info("Operator protection enabled. You can disable this in the configuration.");
		}
		if(!this.getConfig().getBoolean("ProtectOp")) {
			getLogger().info("Operator protection disabled. You can enable this in the configuration.");
		}
		// copyDefaults(true) marks the bundled default values to be copied into the live config,
		// and saveConfig then writes them out, so keys absent from the server's config file are
		// added with their defaults.
		this.getConfig().options().copyDefaults(true);
        saveConfig();
	}
	@Override
	public void onDisable() {
		getLogger().info("JGCommands v2.3 disabled successfully.");
	}
	
	
	
	/**
	 * Handles every command of the plugin; each block below tests cmd.getName() case-insensitively
	 * and either returns early or falls through to the final return. Every path returns false,
	 * which Bukkit treats as an invalid use, so the usage text from plugin.yml may follow the
	 * plugin's own replies. Blocks are checked in order but only the one whose names match runs
	 * its body.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
		
		// Explode has two modes chosen by CustomBlast: off means exactly one argument and the
		// configured power, on allows an optional second argument giving the blast power.
		if (cmd.getName().equalsIgnoreCase("explode") || cmd.getName().equalsIgnoreCase("expl")) { 
			// Default mode: with CustomBlast false, only this branch runs, because the matching
			// test below reads the same unchanged key and is false.
			if(!this.getConfig().getBoolean("CustomBlast")) {
				if(args.length > 1) {
					sender.sendMessage(ChatColor.RED + "Too many arguments!");
					sender.sendMessage(ChatColor.RED + "Usage:");
					sender.sendMessage(ChatColor.RED + "  - /explode <player>");
					sender.sendMessage(ChatColor.RED + "  - /exp <player>");
					return false;
				}
				
				if(args.length < 1) {
					sender.sendMessage(ChatColor.RED + "Not enough arguments!");
					sender.sendMessage(ChatColor.RED + "Usage:");
					sender.sendMessage(ChatColor.RED + "  - /explode <player>");
					sender.sendMessage(ChatColor.RED + "  - /exp <player>");
					return false;
				}
						
				Player player = sender.getServer().getPlayer(args[0]);
						
				if (player == null) {
					sender.sendMessage(ChatColor.RED + "Player " + args[0] + " is not online. Be sure that you have the correct name.");
					return false;
				}
				// Operator protection is checked before the Explode switch, so with the command
				// disabled a protected operator target still gets the operator message rather than
				// the disabled one.
				if (this.getConfig().getBoolean("ProtectOp") && player.isOp()) {
					sender.sendMessage(ChatColor.RED + "You can't explode an operator!");
					return false;
				}
				if (!this.getConfig().getBoolean("Explode")) {
					sender.sendMessage(ChatColor.RED + "This command is not enabled in the configuration.");
					return false;
				}
						
				sender.sendMessage(ChatColor.GREEN + "You have blown up " + args[0] + ".");
						
				World world = player.getWorld();
						
				// The configured integer power is turned into a float by appending "F" and
				// parsing, which Java's float parser accepts as a suffix; for example
				// ExplosionPower 4 gives "4F" and a blast power of 4.0.
				world.createExplosion(player.getLocation(), new Float(this.getConfig().getInt("ExplosionPower") + "F"));	 
			}
					
			// Custom mode: one or two arguments, where the second, if present, overrides
			// ExplosionPower for this blast.
			if(this.getConfig().getBoolean("CustomBlast")) {
				if(args.length > 2) {
					sender.sendMessage(ChatColor.RED + "Too many arguments!");
					sender.sendMessage(ChatColor.RED + "Usage:");
					sender.sendMessage(ChatColor.RED + "  - /explode <player> <(Optional) pressure>");
					sender.sendMessage(ChatColor.RED + "  - /exp <player> <(Optional) pressure>");
					return false;
				}
				
				if(args.length < 1) {
					sender.sendMessage(ChatColor.RED + "Not enough arguments!");
					sender.sendMessage(ChatColor.RED + "Usage:");
					sender.sendMessage(ChatColor.RED + "  - /explode <player> <(Optional) pressure>");
					sender.sendMessage(ChatColor.RED + "  - /exp <player> <(Optional) pressure>");
					return false;
				}
						
				Player player = sender.getServer().getPlayer(args[0]);
						
				if (player == null) {
					sender.sendMessage(ChatColor.RED + "Player " + args[0] + " is not online. Be sure that you have the correct name.");
					return false;
				}
				if (this.getConfig().getBoolean("ProtectOp") && player.isOp()) {
					sender.sendMessage(ChatColor.RED + "You can't explode an operator!");
					return false;
				}
				if (!this.getConfig().getBoolean("Explode")) {
					sender.sendMessage(ChatColor.RED + "This command is not enabled in the configuration.");
					return false;
				}
						
				// The success message is sent before the pressure argument is validated, so a
				// non-integer pressure yields this message followed by the format error and no
				// blast.
				sender.sendMessage(ChatColor.GREEN + "You have blown up " + player.getName() + ".");
					
				// The first parseInt only validates; the value is parsed again below to build the
				// float. The args.length > 1 and args.length < 2 tests are mutually exclusive, so
				// exactly one blast is created.
				if(args.length > 1){
					
					try {
					    Integer.parseInt(args[1]);
					} catch (NumberFormatException nfe) {
						sender.sendMessage(ChatColor.RED + "Improper format!");
						sender.sendMessage(ChatColor.RED + "Blast pressure must be an integer!");
						sender.sendMessage(ChatColor.RED + "Usage:");
						sender.sendMessage(ChatColor.RED + "  - /explode <player> <(Optional) pressure>");
						sender.sendMessage(ChatColor.RED + "  - /exp <player> <(Optional) pressure>");
						return false;
					}
						
					World world = player.getWorld();
						
					// For "/explode Steve 10" the pressure "10" becomes "10F" and a blast of power
					// 10.0 at Steve's location.
					world.createExplosion(player.getLocation(), new Float(Integer.parseInt(args[1]) + "F"));
					
				}
					
				// No pressure given, so the configured ExplosionPower is used exactly as in
				// default mode.
				if(args.length < 2) {
						
					World world = player.getWorld();
						
					world.createExplosion(player.getLocation(), new Float(this.getConfig().getInt("ExplosionPower") + "F"));
						
				}
			}
		}
			
		// Kills every online player except the sender; accepts no arguments and requires the
		// KillAllOthers switch.
		if (cmd.getName().equalsIgnoreCase("killallothers") || cmd.getName().equalsIgnoreCase("killallo") || cmd.getName().equalsIgnoreCase("killao")) { 
					
			if(args.length > 0) {
				sender.sendMessage(ChatColor.RED + "Too many arguments!");
				sender.sendMessage(ChatColor.RED + "Usage:");
				sender.sendMessage(ChatColor.RED + "  - /killallothers");
				sender.sendMessage(ChatColor.RED + "  - /killallo");
				sender.sendMessage(ChatColor.RED + "  - /killao");
				return false;
			}		
				
			if (!this.getConfig().getBoolean("KillAllOthers")) {
				sender.sendMessage(ChatColor.RED + "This command is not enabled in the configuration.");
				return false;
			}
					
			// The two conditions read the same ProtectOp value and so exclude each other, meaning
			// each player is killed at most once. With protection on, operators are skipped; with
			// it off, everyone but the sender dies. The sender comparison is by reference, so a
			// console sender never equals a Player and every eligible player is hit.
			for(Player player : getServer().getOnlinePlayers()) {
					
				if (this.getConfig().getBoolean("ProtectOp") && !player.isOp() && player != sender) {
					player.setHealth(0);
				}
						
				if (!this.getConfig().getBoolean("ProtectOp") && player != sender) {
					player.setHealth(0);
				}
					
			}
					
			sender.sendMessage(ChatColor.GREEN + "You killed all other players!");
					
		}
					
		// Opens a crafting grid for the calling player; extra arguments are ignored and console
		// senders are refused.
		if (cmd.getName().equalsIgnoreCase("craft")) { 
					
			if (!this.getConfig().getBoolean("Craft")) {
				sender.sendMessage(ChatColor.RED + "This command is not enabled in the configuration.");
				return false;
			}
				
			if (sender instanceof Player) {
					
				Player player = (Player) sender; 
				
				// Passing true forces the workbench window to open even though no workbench block
				// stands at the player's location.
				player.openWorkbench(player.getLocation(), true);
			} 
			else {
				sender.sendMessage(ChatColor.RED + "You must be a player to use this command!");
			}
		}
					
		// Gives a named player one of a fixed set of potion effects for a number of ticks; takes
		// exactly three arguments: player, effect name, duration.
		if (cmd.getName().equalsIgnoreCase("givepotioneffect") || cmd.getName().equalsIgnoreCase("givepe")) { 
				
			if(args.length > 3) {
				sender.sendMessage(ChatColor.RED + "Too many arguments!");
				sender.sendMessage(ChatColor.RED + "Usage:");
				sender.sendMessage(ChatColor.RED + "  - /givepotioneffect <player> <effect> <duration>");
				sender.sendMessage(ChatColor.RED + "  - /givepe <player> <effect> <duration>");
				return false;
			}
					
			if(args.length < 3) {
				sender.sendMessage(ChatColor.RED + "Not enough arguments!");
				sender.sendMessage(ChatColor.RED + "Usage:");
				sender.sendMessage(ChatColor.RED + "  - /givepotioneffect <player> <effect> <duration>");
				sender.sendMessage(ChatColor.RED + "  - /givepe <player> <effect> <duration>");
				return false;
			}
					
			// The player lookup happens before the GivePotionEffects switch is checked, so an
			// offline name is reported even when the command is disabled. No operator protection
			// applies here.
			Player player = sender.getServer().getPlayer(args[0]);
					
			if (player == null) {
				sender.sendMessage(ChatColor.RED + "Player " + args[0] + " is not online. Be sure that you have the correct name.");
				return false;
			}
					
			if (!this.getConfig().getBoolean("GivePotionEffects")) {
				sender.sendMessage(ChatColor.RED + "This command is not enabled in the configuration.");
				return false;
			}
					
			// Validates only; each effect branch parses args[2] again. A negative or zero duration
			// passes this check unchanged.
			try {
			    Integer.parseInt(args[2]);
			} catch (NumberFormatException nfe) {
				sender.sendMessage(ChatColor.RED + "Improper format!");
				sender.sendMessage(ChatColor.RED + "Duration must be an integer!");
				sender.sendMessage(ChatColor.RED + "Usage:");
				sender.sendMessage(ChatColor.RED + "  - /givepotioneffect <player> <effect> <duration>");
				sender.sendMessage(ChatColor.RED + "  - /givepe <player> <effect> <duration>");
				return false;
			}
					
			// Effect names are matched case-insensitively, one if per name; each branch returns
			// after applying, so at most one effect is given. Amplifier 1 is effect level II in
			// the game. The duration is in server ticks, 20 per second, so "/givepe Steve strength
			// 200" gives ten seconds of Strength II.
			if(args[1].equalsIgnoreCase("strength")) {
				player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Integer.parseInt(args[2]), 1));
				sender.sendMessage(ChatColor.GREEN + "You gave " + player.getName() + " increased strength for " + args[2] + " ticks!");
				return false;
			}	
			if(args[1].equalsIgnoreCase("fireresistance")) {
				player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Integer.parseInt(args[2]), 1));
				sender.sendMessage(ChatColor.GREEN + "You gave " + player.getName() + " increased fire resistance for " + args[2] + " ticks!");
				return false;
			}	
			if(args[1].equalsIgnoreCase("weakness")) {
				player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, Integer.parseInt(args[2]), 1));
				sender.sendMessage(ChatColor.GREEN + "You gave " + player.getName() + " decreased strength for " + args[2] + " ticks!");
				return false;
			}	
			if(args[1].equalsIgnoreCase("slowness")) {
				player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.parseInt(args[2]), 1));
				sender.sendMessage(ChatColor.GREEN + "You gave " + player.getName() + " decreased speed for " + args[2] + " ticks!");
				return false;
			}
			if(args[1].equalsIgnoreCase("swiftness")) {
				player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.parseInt(args[2]), 1));
				sender.sendMessage(ChatColor.GREEN + "You gave " + player.getName() + " increased speed for " + args[2] + " ticks!");
				return false;
			}
			if(args[1].equalsIgnoreCase("poison")) {
				player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, Integer.parseInt(args[2]), 1));
				sender.sendMessage(ChatColor.GREEN + "You poisoned " + player.getName() + " for " + args[2] + " ticks!");
				return false;
			}
			if(args[1].equalsIgnoreCase("regeneration")) {
				player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, Integer.parseInt(args[2]), 1));
				sender.sendMessage(ChatColor.GREEN + "You gave " + player.getName() + " the power of health regeneration for " + args[2] + " ticks!");
				return false;
			}
			if(args[1].equalsIgnoreCase("confusion")) {
				player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, Integer.parseInt(args[2]), 1));
				sender.sendMessage(ChatColor.GREEN + "You confused " + player.getName() + " for " + args[2] + " ticks!");
				return false;
			}
			if(args[1].equalsIgnoreCase("blindness")) {
				player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, Integer.parseInt(args[2]), 1));
				sender.sendMessage(ChatColor.GREEN + "You blinded " + player.getName() + " for " + args[2] + " ticks!");
				return false;
			}
			if(args[1].equalsIgnoreCase("invisibility")) {
				player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.parseInt(args[2]), 1));
				sender.sendMessage(ChatColor.GREEN + "You made " + player.getName() + " invisible for " + args[2] + " ticks!");
				return false;
			}
			if(args[1].equalsIgnoreCase("nightvision")) {
				player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.parseInt(args[2]), 1));
				sender.sendMessage(ChatColor.GREEN + "You gave " + player.getName() + " night vision for " + args[2] + " ticks!");
				return false;
			}
					
			// Reached only when no effect name matched; the list shown names exactly the eleven
			// accepted effects.
			sender.sendMessage(ChatColor.RED + "Invalid potion type.");
			sender.sendMessage(ChatColor.RED + "Potion types:");
			sender.sendMessage(ChatColor.RED + "FireResistance, Strength, Slowness, Swiftness, Weakness, Poison, Regeneration, Confusion, Blindness, Invisibility, NightVision");	
		}
				
		// Sets a named player on fire for a given number of ticks; takes exactly two arguments.
		if (cmd.getName().equalsIgnoreCase("ignite") || cmd.getName().equalsIgnoreCase("burn")) { 
					
			if(args.length > 2) {
				sender.sendMessage(ChatColor.RED + "Too many arguments!");
				sender.sendMessage(ChatColor.RED + "Usage:");
				sender.sendMessage(ChatColor.RED + "  - /ignite <player> <duration>");
				sender.sendMessage(ChatColor.RED + "  - /burn <player> <duration>");
				return false;
			}
					
			if(args.length < 2) {
				sender.sendMessage(ChatColor.RED + "Not enough arguments!");
				sender.sendMessage(ChatColor.RED + "Usage:");
				sender.sendMessage(ChatColor.RED + "  - /ignite <player> <duration>");
				sender.sendMessage(ChatColor.RED + "  - /burn <player> <duration>");
				return false;
			}
					
			Player player = sender.getServer().getPlayer(args[0]);
					
			if (player == null) {
				sender.sendMessage(ChatColor.RED + "Player " + args[0] + " is not online. Be sure that you have the correct name.");
				return false;
			}
					
			if (!this.getConfig().getBoolean("Ignite")) {
				sender.sendMessage(ChatColor.RED + "This command is not enabled in the configuration.");
				return false;
			}
					
			try {
			    Integer.parseInt(args[1]);
			} catch (NumberFormatException nfe) {
				sender.sendMessage(ChatColor.RED + "Improper format!");
				sender.sendMessage(ChatColor.RED + "Duration must be an integer!");
				sender.sendMessage(ChatColor.RED + "Usage:");
				sender.sendMessage(ChatColor.RED + "  - /ignite <player> <duration>");
				sender.sendMessage(ChatColor.RED + "  - /burn <player> <duration>");
				return false;
			}
					
			// Unlike explode, operator protection here is checked after the enable switch and the
			// duration format.
			if (this.getConfig().getBoolean("ProtectOp") && player.isOp()) {
				sender.sendMessage(ChatColor.RED + "You can't ignite an operator!");
				return false;
			}
					
			// setFireTicks replaces any current burn time; for example 100 keeps the player
			// burning for five seconds at 20 ticks per second.
			player.setFireTicks(Integer.parseInt(args[1]));
			sender.sendMessage(ChatColor.GREEN + "You set " + player.getName() + " ablaze for " + args[1] + " ticks!");
		}
					
		// Explodes every other online player; the argument limit depends on CustomBlast, so at
		// most one argument is allowed up front and a second check below tightens it.
		if (cmd.getName().equalsIgnoreCase("explodeallothers") || cmd.getName().equalsIgnoreCase("explodeallo") || cmd.getName().equalsIgnoreCase("explodeao")) { 
		
			// This first check allows one argument because custom mode accepts an optional
			// pressure; default mode rejects it again further down.
			if(args.length > 1) {
				sender.sendMessage(ChatColor.RED + "Too many arguments!");
				sender.sendMessage(ChatColor.RED + "Usage:");
				sender.sendMessage(ChatColor.RED + "  - /explodeallothers");
				sender.sendMessage(ChatColor.RED + "  - /explodeallo");
				sender.sendMessage(ChatColor.RED + "  - /explodeao");
				return false;
			}			
			
			if (!this.getConfig().getBoolean("ExplodeAllOthers")) {
				sender.sendMessage(ChatColor.RED + "This command is not enabled in the configuration.");
				return false;
			}
							
			// Default mode accepts no pressure, so any argument is refused here before any blast.
			if(!this.getConfig().getBoolean("CustomBlast")) {
								
				if(args.length > 0) {
					sender.sendMessage(ChatColor.RED + "Too many arguments!");
					sender.sendMessage(ChatColor.RED + "Usage:");
					sender.sendMessage(ChatColor.RED + "  - /explodeallothers");
					sender.sendMessage(ChatColor.RED + "  - /explodeallo");
					sender.sendMessage(ChatColor.RED + "  - /explodeao");
					return false;
				}
								
				// Same mutually exclusive ProtectOp pair as in killallothers: with protection on,
				// operators and the sender are skipped; with it off, only the sender is.
				for(Player player : getServer().getOnlinePlayers()) {
									
					if (this.getConfig().getBoolean("ProtectOp") && !player.isOp() && player != sender) {
								
						World world = player.getWorld();
							
						world.createExplosion(player.getLocation(), new Float(this.getConfig().getInt("ExplosionPower") + "F"));
								
					} 
					
					if (!this.getConfig().getBoolean("ProtectOp") && player != sender) {
								
						World world = player.getWorld();
							
						world.createExplosion(player.getLocation(), new Float(this.getConfig().getInt("ExplosionPower") + "F"));
								
					}   
										
				}
				
			}
							
			// Custom mode: the pressure is parsed inside the loop for each eligible player. The
			// first eligible player triggers the parse before its own blast, so a non-integer
			// pressure returns before any explosion happens.
			if(this.getConfig().getBoolean("CustomBlast")) {
								
				for(Player player : getServer().getOnlinePlayers()) {
								
					if (this.getConfig().getBoolean("ProtectOp") && !player.isOp() && player != sender) {
								
						// The args.length > 0 and args.length < 1 tests are mutually exclusive, so
						// each eligible player gets exactly one blast, either at the given
						// pressure or at ExplosionPower.
						if(args.length > 0){
									
							try {
							    Integer.parseInt(args[0]);
							} catch (NumberFormatException nfe) {
								sender.sendMessage(ChatColor.RED + "Improper format!");
								sender.sendMessage(ChatColor.RED + "Blast pressure must be an integer!");
								sender.sendMessage(ChatColor.RED + "Usage:");
								sender.sendMessage(ChatColor.RED + "  - /explodeallothers <(Optional) pressure>");
								sender.sendMessage(ChatColor.RED + "  - /explodeallo <(Optional) pressure>");
								sender.sendMessage(ChatColor.RED + "  - /explodeao <(Optional) pressure>");
								return false;
							}
								
							World world = player.getWorld();
								
							world.createExplosion(player.getLocation(), new Float(Integer.parseInt(args[0]) + "F"));
								
						}
									
						if(args.length < 1) {
									
							World world = player.getWorld();
							
							world.createExplosion(player.getLocation(), new Float(this.getConfig().getInt("ExplosionPower") + "F")); 
								
						}
								
					}
							
					// Protection off: the same per-player logic as above, but only the sender is
					// excluded.
					if (!this.getConfig().getBoolean("ProtectOp") && player != sender) {
								
						if(args.length > 0){
									
							try {
							    Integer.parseInt(args[0]);
							} catch (NumberFormatException nfe) {
								sender.sendMessage(ChatColor.RED + "Improper format!");
								sender.sendMessage(ChatColor.RED + "Blast pressure must be an integer!");
								sender.sendMessage(ChatColor.RED + "Usage:");
								sender.sendMessage(ChatColor.RED + "  - /explodeallothers <(Optional) pressure>");
								sender.sendMessage(ChatColor.RED + "  - /explodeallo <(Optional) pressure>");
								sender.sendMessage(ChatColor.RED + "  - /explodeao <(Optional) pressure>");
								return false;
							}
								
							World world = player.getWorld();
								
							world.createExplosion(player.getLocation(), new Float(Integer.parseInt(args[0]) + "F"));
								
						}
									
						if(args.length < 1) {
									
							World world = player.getWorld();
								
							world.createExplosion(player.getLocation(), new Float(this.getConfig().getInt("ExplosionPower") + "F")); 
							
						}
								
					}
							
				}
								
			}
							
			// Runs after the loop so that a bad pressure is still reported when no other eligible
			// player is online and the loop never parsed the argument.
			if(this.getConfig().getBoolean("CustomBlast")) {
								
				if(args.length > 0) {
								
					try {
					    Integer.parseInt(args[0]);
					} catch (NumberFormatException nfe) {
						sender.sendMessage(ChatColor.RED + "Improper format!");
						sender.sendMessage(ChatColor.RED + "Blast pressure must be an integer!");
						sender.sendMessage(ChatColor.RED + "Usage:");
						sender.sendMessage(ChatColor.RED + "  - /explodeallothers <(Optional) pressure>");
						sender.sendMessage(ChatColor.RED + "  - /explodeallo <(Optional) pressure>");
						sender.sendMessage(ChatColor.RED + "  - /explodeao <(Optional) pressure>");
						return false;
					}
								
				}
							
			} 				
							
			// Sent once after all blasts, whether or not any player was actually hit.
			sender.sendMessage(ChatColor.GREEN + "You have blown up all other players!");
					
		}
					
		// Kills a single named player; takes exactly one argument and respects operator
		// protection.
		if (cmd.getName().equalsIgnoreCase("killplayer") || cmd.getName().equalsIgnoreCase("killp")) { 
						
			if(args.length > 1) {
				sender.sendMessage(ChatColor.RED + "Too many arguments!");
				sender.sendMessage(ChatColor.RED + "Usage:");
				sender.sendMessage(ChatColor.RED + "  - /killplayer <player>");
				sender.sendMessage(ChatColor.RED + "  - /killp <player>");
				return false;
			}
					
			if(args.length < 1) {
				sender.sendMessage(ChatColor.RED + "Not enough arguments!");
				sender.sendMessage(ChatColor.RED + "Usage:");
				sender.sendMessage(ChatColor.RED + "  - /killplayer <player>");
				sender.sendMessage(ChatColor.RED + "  - /killp <player>");
				return false;
			}
					
			if (!this.getConfig().getBoolean("KillPlayer")) {
				sender.sendMessage(ChatColor.RED + "This command is not enabled in the configuration.");
				return false;
			}
					
			Player player = sender.getServer().getPlayer(args[0]);
					
			if (player == null) {
				sender.sendMessage(ChatColor.RED + "Player " + args[0] + " is not online. Be sure that you have the correct name.");
				return false;
			}
						
			// Operators survive only while ProtectOp is on; with it off any online player, the
			// sender included, can be killed.
			if (this.getConfig().getBoolean("ProtectOp") && player.isOp() == true) {
				sender.sendMessage(ChatColor.RED + "You can't kill an operator!");
				return false;
			}
									
			sender.sendMessage(ChatColor.GREEN + "You killed " + player.getName() + ".");
					
			player.setHealth(0);
						
		}	
				
		// Sets every other online player on fire; six command names share this block, all taking
		// exactly one duration argument in ticks.
		if (cmd.getName().equalsIgnoreCase("igniteallothers") || cmd.getName().equalsIgnoreCase("igniteallo") || cmd.getName().equalsIgnoreCase("igniteao") || cmd.getName().equalsIgnoreCase("burnallothers") || cmd.getName().equalsIgnoreCase("burnallo") || cmd.getName().equalsIgnoreCase("burnao")) { 
				
			if(args.length > 1) {
				sender.sendMessage(ChatColor.RED + "Too many arguments!");
				sender.sendMessage(ChatColor.RED + "Usage:");
				sender.sendMessage(ChatColor.RED + "  - /igniteallothers <duration>");
				sender.sendMessage(ChatColor.RED + "  - /igniteallo <duration>");
				sender.sendMessage(ChatColor.RED + "  - /igniteao <duration>");
				sender.sendMessage(ChatColor.RED + "  - /burnallothers <duration>");
				sender.sendMessage(ChatColor.RED + "  - /burnallo <duration>");
				sender.sendMessage(ChatColor.RED + "  - /burnao <duration>");
				return false;
			}
					
			if(args.length < 1) {
				sender.sendMessage(ChatColor.RED + "Not enough arguments!");
				sender.sendMessage(ChatColor.RED + "Usage:");
				sender.sendMessage(ChatColor.RED + "  - /igniteallothers <duration>");
				sender.sendMessage(ChatColor.RED + "  - /igniteallo <duration>");
				sender.sendMessage(ChatColor.RED + "  - /igniteao <duration>");
				sender.sendMessage(ChatColor.RED + "  - /burnallothers <duration>");
				sender.sendMessage(ChatColor.RED + "  - /burnallo <duration>");
				sender.sendMessage(ChatColor.RED + "  - /burnao <duration>");
				return false;
			}
					
			if (!this.getConfig().getBoolean("IgniteAllOthers")) {
				sender.sendMessage(ChatColor.RED + "This command is not enabled in the configuration.");
				return false;
			}
					
			// The duration is validated once before the loop, so an invalid value stops the
			// command before anyone is set alight.
			try {
			    Integer.parseInt(args[0]);
			} catch (NumberFormatException nfe) {
				sender.sendMessage(ChatColor.RED + "Improper format!");
				sender.sendMessage(ChatColor.RED + "Duration must be an integer!");
				sender.sendMessage(ChatColor.RED + "Usage:");
				sender.sendMessage(ChatColor.RED + "  - /igniteallothers <duration>");
				sender.sendMessage(ChatColor.RED + "  - /igniteallo <duration>");
				sender.sendMessage(ChatColor.RED + "  - /igniteao <duration>");
				sender.sendMessage(ChatColor.RED + "  - /burnallothers <duration>");
				sender.sendMessage(ChatColor.RED + "  - /burnallo <duration>");
				sender.sendMessage(ChatColor.RED + "  - /burnao <duration>");
				return false;
			}	
								
			// The two mutually exclusive ProtectOp tests mean each player's fire is set at most
			// once; the sender, compared by reference, is always spared.
			for(Player player : getServer().getOnlinePlayers()) {
						
				if (this.getConfig().getBoolean("ProtectOp") && !player.isOp() && player != sender) {
							
					player.setFireTicks(Integer.parseInt(args[0]));
							
				}
						
				if (!this.getConfig().getBoolean("ProtectOp") && player != sender) {
							
					player.setFireTicks(Integer.parseInt(args[0]));
							
				}
						
			}
					
			sender.sendMessage(ChatColor.GREEN + "You set all other players ablaze for " + args[0] + " ticks!");
					
		}
					
		// Puts out a fire: with one argument on the named player, with none on the sender.
		// Operator protection does not apply.
		if (cmd.getName().equalsIgnoreCase("extinguish") || cmd.getName().equalsIgnoreCase("ext")) { 
					
			if(args.length > 1) {
				sender.sendMessage(ChatColor.RED + "Too many arguments!");
				sender.sendMessage(ChatColor.RED + "Usage:");
				sender.sendMessage(ChatColor.RED + "  - /extinguish <player>");
				sender.sendMessage(ChatColor.RED + "  - /ext <player>");
				return false;
			}
					
			if (!this.getConfig().getBoolean("Extinguish")) {
				sender.sendMessage(ChatColor.RED + "This command is not enabled in the configuration.");
				return false;
			}
					
			// The earlier check leaves only zero or one argument, so exactly one of these two
			// branches runs.
			if(args.length == 1) {
						
				Player player = sender.getServer().getPlayer(args[0]);
						
				if (player == null) {
					sender.sendMessage(ChatColor.RED + "Player " + args[0] + " is not online. Be sure that you have the correct name.");
					return false;
				}
							
				sender.sendMessage(ChatColor.GREEN + "You extinguished " + player.getName() + ".");
						
				player.setFireTicks(0);
			}
					
			else if(args.length == 0) {
						
				// Without a name, only a player sender can be extinguished; the console is
				// refused.
				if (sender instanceof Player) {
							
					sender.sendMessage(ChatColor.GREEN + "You extinguished yourself.");
						
					Player onfire = (Player) sender; 
							
					onfire.setFireTicks(0);
				} 
				else {
					sender.sendMessage(ChatColor.RED + "You must be a player to use this command!");
				}
						
			} 
								
		}		
					
		// Strikes lightning NumberOfBolts times, either where the sender is looking (no arguments)
		// or on a named player (one argument). The enable switch is checked first here, before the
		// argument count.
		if (cmd.getName().equalsIgnoreCase("smite") || cmd.getName().equalsIgnoreCase("lightning")) { 
						
			if (!this.getConfig().getBoolean("Smite")) {
				sender.sendMessage(ChatColor.RED + "This command is not enabled in the configuration.");
				return false;
			}
					
			// This block sends the usage lines but does not return; with more than one argument
			// neither branch below matches, so the command then ends with no strike.
			if(args.length > 1) {
				sender.sendMessage(ChatColor.RED + "Too many arguments!");
				sender.sendMessage(ChatColor.RED + "Usage:");
				sender.sendMessage(ChatColor.RED + "  - /smite <player>");
				sender.sendMessage(ChatColor.RED + "  - /smite");
				sender.sendMessage(ChatColor.RED + "  - /lightning <player>");
				sender.sendMessage(ChatColor.RED + "  - /lightning");
			}
					
			// Zero-argument form works only for a player sender, since it aims along that player's
			// line of sight.
			if(args.length == 0) {
					
				if(sender instanceof Player) {
						
					Player player = (Player) sender;
					int number = this.getConfig().getInt("NumberOfBolts");
					// A NumberOfBolts of zero or less skips the loop, yet the message below is
					// still sent.
					for (int bolt = 0;bolt < number;bolt++) {
							// getTargetBlock with a null set treats only air as see-through and
							// looks at most 200 blocks ahead; each bolt re-reads the target block,
							// so all bolts land on the same spot while the player stands still.
							player.getWorld().strikeLightning(player.getTargetBlock(null, 200).getLocation());
					}
					// The location is printed through Location's own toString, showing its world,
					// coordinates and rotation.
					sender.sendMessage(ChatColor.GREEN + "Lightning struck at: " + player.getTargetBlock(null, 200).getLocation() + ".");
					
				}
					
				else {
					sender.sendMessage(ChatColor.RED + "You must be a player to do this!");
					sender.sendMessage(ChatColor.RED + " - Try using /smite <player>");
				}
						
			}
					
			// Named form: no operator protection, and the bolts hit the target's current location.
			if(args.length == 1) {
						
				Player player = sender.getServer().getPlayer(args[0]);
						
				if(player == null) {
					sender.sendMessage(ChatColor.RED + "Player " + args[0] + " is not online. Be sure that you have the correct name.");
					return false;
				}
						
				int number = this.getConfig().getInt("NumberOfBolts");
						
				for (int bolt = 0;bolt < number;bolt++) {
					player.getWorld().strikeLightning(player.getLocation());
				}
					
				sender.sendMessage(ChatColor.GREEN + "Lightning struck at: " + player.getLocation() + ".");
			}
						
		}
					
		// Extinguishes every online player, the sender included; takes no arguments.
		if (cmd.getName().equalsIgnoreCase("extinguishall") || cmd.getName().equalsIgnoreCase("extall")) { 
					
			if(args.length > 0) {
				sender.sendMessage(ChatColor.RED + "Too many arguments!");
				sender.sendMessage(ChatColor.RED + "Usage:");
				sender.sendMessage(ChatColor.RED + "  - /extinguishall");
				sender.sendMessage(ChatColor.RED + "  - /extall");
				return false;
			}			
					
			if (!this.getConfig().getBoolean("ExtinguishAll")) {
				sender.sendMessage(ChatColor.RED + "This command is not enabled in the configuration.");
				return false;
			}
					
			sender.sendMessage(ChatColor.GREEN + "You extinguished all players.");
					
			for(Player player : getServer().getOnlinePlayers()) {
						
				player.setFireTicks(0);
					
			}
						
		}
		
		// Removes one named potion effect from a player; takes exactly two arguments: player and
		// effect name.
		if (cmd.getName().equalsIgnoreCase("takepotioneffect") || cmd.getName().equalsIgnoreCase("takepe")) { 
					
			if(args.length > 2) {
				sender.sendMessage(ChatColor.RED + "Too many arguments!");
				sender.sendMessage(ChatColor.RED + "Usage:");
				sender.sendMessage(ChatColor.RED + "  - /takepotioneffect <player> <effect>");
				sender.sendMessage(ChatColor.RED + "  - /takepe <player> <effect>");
				return false;
			}
					
			if(args.length < 2) {
				sender.sendMessage(ChatColor.RED + "Not enough arguments!");
				sender.sendMessage(ChatColor.RED + "Usage:");
				sender.sendMessage(ChatColor.RED + "  - /takepotioneffect <player> <effect>");
				sender.sendMessage(ChatColor.RED + "  - /takepe <player> <effect>");
				return false;
			}
					
			// As in givepotioneffect, the player lookup precedes the TakePotionEffects switch, so
			// an offline name is reported even when the command is disabled.
			Player player = sender.getServer().getPlayer(args[0]);
					
			if (player == null) {
				sender.sendMessage(ChatColor.RED + "Player " + args[0] + " is not online. Be sure that you have the correct name.");
				return false;
			}
					
			if (!this.getConfig().getBoolean("TakePotionEffects")) {
				sender.sendMessage(ChatColor.RED + "This command is not enabled in the configuration.");
				return false;
			}
					
			// Names are matched case-insensitively, each branch returning after removal; removing
			// an effect the player does not have still sends the success message.
			if(args[1].equalsIgnoreCase("strength")) {
				player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
				sender.sendMessage(ChatColor.GREEN + "You stole " + player.getName() + "'s strength!");
				return false;
			}		
			if(args[1].equalsIgnoreCase("fireresistance")) {
				player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
				sender.sendMessage(ChatColor.GREEN + "You stole " + player.getName() + "'s fire resistance!");
				return false;
			}	
			if(args[1].equalsIgnoreCase("weakness")) {
				player.removePotionEffect(PotionEffectType.WEAKNESS);
				sender.sendMessage(ChatColor.GREEN + "You stole " + player.getName() + "'s weakness!");
				return false;
			}	
			if(args[1].equalsIgnoreCase("slowness")) {
				player.removePotionEffect(PotionEffectType.SLOW);
				sender.sendMessage(ChatColor.GREEN + "You stole " + player.getName() + "'s slowness!");
				return false;
			}
			if(args[1].equalsIgnoreCase("swiftness")) {
				player.removePotionEffect(PotionEffectType.SPEED);
				sender.sendMessage(ChatColor.GREEN + "You stole " + player.getName() + "'s swiftness!");
				return false;
			}
			if(args[1].equalsIgnoreCase("poison")) {
				player.removePotionEffect(PotionEffectType.POISON);
				sender.sendMessage(ChatColor.GREEN + "You cured " + player.getName() + "!");
				return false;
			}
			if(args[1].equalsIgnoreCase("regeneration")) {
				player.removePotionEffect(PotionEffectType.REGENERATION);
				sender.sendMessage(ChatColor.GREEN + "You stole " + player.getName() + "'s regeneration!");
				return false;
			}
			if(args[1].equalsIgnoreCase("confusion")) {
				player.removePotionEffect(PotionEffectType.CONFUSION);
				sender.sendMessage(ChatColor.GREEN + "You stole " + player.getName() + "'s confusion!");
				return false;
			}
			if(args[1].equalsIgnoreCase("blindness")) {
				player.removePotionEffect(PotionEffectType.BLINDNESS);
				sender.sendMessage(ChatColor.GREEN + "You stole " + player.getName() + "'s blindness!");
				return false;
			}
					
			// Reached only when no name matched; the list shows exactly the nine names handled
			// above, fewer than givepotioneffect accepts.
			sender.sendMessage(ChatColor.RED + "Invalid potion type.");
			sender.sendMessage(ChatColor.RED + "Potion types:");
			sender.sendMessage(ChatColor.RED + "FireResistance, Strength, Slowness, Swiftness, Weakness, Poison, Regeneration, Confusion, Blindness");	
		}	
		
		// Spawns mobs by name: one at the sender's aim point, an amount at the aim point, or an
		// amount at a named player's location, depending on whether one, two or three arguments
		// are given.
		if (cmd.getName().equalsIgnoreCase("spawnmob")) {
			// MobSpawnLimit caps the amount for both the two- and three-argument forms; it is read
			// before the enable check, and a missing key gives 0.
			int spawnlimit = (this.getConfig().getInt("MobSpawnLimit"));
			int mobspawnamount = 0;
			
					if (!this.getConfig().getBoolean("SpawnMob")) {
						sender.sendMessage(ChatColor.RED + "This command is not enabled in the configuration.");
						return false;
					}
			
					if(args.length > 3) {
						sender.sendMessage(ChatColor.RED + "Too many arguments!");
						sender.sendMessage(ChatColor.RED + "Usage:");
						sender.sendMessage(ChatColor.RED + "  - /spawnmob <mob> <amount> <player>");
						return false;
					}
					
					if(args.length < 1) {
						sender.sendMessage(ChatColor.RED + "Not enough arguments!");
						sender.sendMessage(ChatColor.RED + "Usage:");
						sender.sendMessage(ChatColor.RED + "  - /spawnmob <mob> <amount> <player>");
						return false;
					}
			// The mob name is mapped to an EntityType through separate case-insensitive tests; the
			// names are distinct, so at most one assignment happens and an unknown name leaves mob
			// null.
			EntityType mob = null;
			
					if(args[0].equalsIgnoreCase("creeper")) {
					mob = EntityType.CREEPER;	
					}
					if(args[0].equalsIgnoreCase("skeleton")) {
					mob = EntityType.SKELETON;	
					}
					if(args[0].equalsIgnoreCase("zombie")) {
					mob = EntityType.ZOMBIE;	
					}
					if(args[0].equalsIgnoreCase("spider")) {
					mob = EntityType.SPIDER;	
					}
					if(args[0].equalsIgnoreCase("slime")) {
					mob = EntityType.SLIME;	
					}
					if(args[0].equalsIgnoreCase("irongolem")) {
					mob = EntityType.IRON_GOLEM;	
					}
					if(args[0].equalsIgnoreCase("snowman")) {
					mob = EntityType.SNOWMAN;	
					}
					if(args[0].equalsIgnoreCase("enderdragon")) {
					mob = EntityType.ENDER_DRAGON;	
					}
					if(args[0].equalsIgnoreCase("wither")) {
					mob = EntityType.WITHER;	
					}
					if(args[0].equalsIgnoreCase("ghast")) {
					mob = EntityType.GHAST;	
					}
					if(args[0].equalsIgnoreCase("wolf")) {
					mob = EntityType.WOLF;	
					}
					if(args[0].equalsIgnoreCase("ocelot")) {
					mob = EntityType.OCELOT;	
					}
					if(args[0].equalsIgnoreCase("villager")) {
					mob = EntityType.VILLAGER;	
					}
					if(args[0].equalsIgnoreCase("cow")) {
					mob = EntityType.COW;	
					}
					if(args[0].equalsIgnoreCase("chicken")) {
					mob = EntityType.CHICKEN;	
					}
					if(args[0].equalsIgnoreCase("pig")) {
					mob = EntityType.PIG;	
					}
					if(args[0].equalsIgnoreCase("sheep")) {
					mob = EntityType.SHEEP;	
					}
					if(args[0].equalsIgnoreCase("pigzombie")) {
					mob = EntityType.PIG_ZOMBIE;
					}
					if(args[0].equalsIgnoreCase("enderman")) {
					mob = EntityType.ENDERMAN;
					}
					if(args[0].equalsIgnoreCase("silverfish")) {
					mob = EntityType.SILVERFISH;
					}
					if(args[0].equalsIgnoreCase("cavespider")) {
					mob = EntityType.CAVE_SPIDER;
					}
					if(args[0].equalsIgnoreCase("giant")) {
					mob = EntityType.GIANT;
					}
					if(args[0].equalsIgnoreCase("magmacube")) {
					mob = EntityType.MAGMA_CUBE;
					}
					if(args[0].equalsIgnoreCase("witch")) {
					mob = EntityType.WITCH;
					}
					if(args[0].equalsIgnoreCase("bat")) {
					mob = EntityType.BAT;
					}
					if(args[0].equalsIgnoreCase("blaze")) {
					mob = EntityType.BLAZE;
					}
					if(args[0].equalsIgnoreCase("mooshroom")) {
					mob = EntityType.MUSHROOM_COW;
					}
					if(args[0].equalsIgnoreCase("squid")) {
					mob = EntityType.SQUID;
					}
					
					// Stops unknown mob names before any spawning, listing the accepted names.
					if (mob == null) {
						sender.sendMessage(ChatColor.RED + "Mob type " + args[0] + " not found!");
						sender.sendMessage(ChatColor.RED + "Current mob types:");
						sender.sendMessage(ChatColor.RED + "Creeper, Skeleton, Zombie, Spider, Slime, IronGolem, Snowman, Enderdragon, Wither, Ghast, Wolf, Ocelot, Villager, Cow, Chicken, Pig, Sheep, PigZombie, Enderman, Silverfish, CaveSpider, Giant, MagmaCube, Witch, Bat, Blaze, Mooshroom, Squid");
						return false;
						}							
					
			// A console sender gets no player and no location, which the three-argument form does
			// not need but the shorter forms do.
			Player player = sender instanceof Player ? (Player)sender : null;			
			// The spawn point is the block the player is looking at within 200 blocks, raised by
			// one so the mob appears on top of it rather than inside it.
			Location location = player == null ? null : player.getTargetBlock(null, 200).getLocation().add(new Vector(0, 1, 0));
		                   
					// Three-argument form: the only one usable from the console, because it spawns
					// at the named target rather than at the sender's aim.
					if(args.length == 3){
					
						try {
						    Integer.parseInt(args[1]);
						} catch (NumberFormatException nfe) {
							sender.sendMessage(ChatColor.RED + "Improper format!");
							sender.sendMessage(ChatColor.RED + "Amount must be an integer!");
							sender.sendMessage(ChatColor.RED + "Usage:");
							sender.sendMessage(ChatColor.RED + "  - /spawnmob <mob> <amount> <player>");
							return false;
						}
					
		    			// Amounts above the limit are clamped; with MobSpawnLimit 50, a request
		    			// for 80 spawns 50 and reports the limit. A zero or negative amount passes
		    			// and the loop spawns nothing.
		    			mobspawnamount = Integer.parseInt(args[1]);
		    					if(Integer.parseInt(args[1]) > spawnlimit) {
		    		                mobspawnamount = spawnlimit; 
		    		                sender.sendMessage(ChatColor.GREEN + "Mob quantity limited to " + spawnlimit + ".");
		    		            }
						
					// The target is looked up only after the amount is clamped, so the limit
					// message can appear before a "not online" error.
					Player target = sender.getServer().getPlayer(args[2]);
						
					if (target == null) {
						sender.sendMessage(ChatColor.RED + "Player " + args[2] + " is not online. Be sure that you have the correct name.");
						return false;
					}
					sender.sendMessage(ChatColor.GREEN + "" + mobspawnamount + " mobs spawned.");
										
					// Counts from 1 to mobspawnamount inclusive, so exactly that many mobs spawn
					// at the target's current location.
					for(int spawned=1; spawned<=mobspawnamount; spawned++){
						target.getWorld().spawnEntity(target.getLocation(), mob);
					}
					return false; 
				}
			
					// The remaining forms spawn at the sender's aim point, so a console sender is
					// refused here.
					if (player == null) {
						sender.sendMessage(ChatColor.RED + "You must be a player to do this!");
						sender.sendMessage(ChatColor.RED + " - Try using /spawnmob <mob> <amount> <player>");
						return false;
					}
					
					// Two-argument form: the same validation and clamping as above, but spawning
					// at the aim point computed earlier.
					if(args.length == 2){
							
							try {
							    Integer.parseInt(args[1]);
							} catch (NumberFormatException nfe) {
								sender.sendMessage(ChatColor.RED + "Improper format!");
								sender.sendMessage(ChatColor.RED + "Amount must be an integer!");
								sender.sendMessage(ChatColor.RED + "Usage:");
								sender.sendMessage(ChatColor.RED + "  - /spawnmob <mob> <amount> <player>");
								return false;
							}
					
		    			mobspawnamount = Integer.parseInt(args[1]);
		    					if(Integer.parseInt(args[1]) > spawnlimit) {
		    		                mobspawnamount = spawnlimit; 
		    		                sender.sendMessage(ChatColor.GREEN + "Mob quantity limited to " + spawnlimit + ".");
		    		            }
		    			sender.sendMessage(ChatColor.GREEN + "" + mobspawnamount + " mobs spawned.");		    			
							for(int spawned=1; spawned<=mobspawnamount; spawned++){
								player.getWorld().spawnEntity(location, mob);
							}
							return false; 
				}
					
					// One-argument form spawns a single mob with no limit check. Any other count
					// has already returned, so this is the last case.
					if(args.length == 1){
						
					player.getWorld().spawnEntity(location, mob);
		    		sender.sendMessage(ChatColor.GREEN + "Mob spawned.");
					}
				return false;
		}
		
		// Reached by commands whose name matched no block above, and by every block that finishes
		// without returning early.
		return false; 
	}
}
