/*
 * Handles the spawnmob command: it checks a config switch, validates one to three arguments, maps
 * the first argument to an entity type and spawns that mob. The second argument is the amount,
 * capped by the MobSpawnLimit config value. A third argument names an online player, and the mobs
 * appear at that player's location. Without a third argument the sender must be a player, and mobs
 * appear one block above the block they are looking at. Checks run in a fixed order (config
 * switch, argument count, mob name, then per-form checks), and each failure sends red text and
 * returns.
 */
package com.BrasaLio.JGCommands;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * Command handler that reads both the enable flag and the spawn cap through the inherited
 * getConfig.
 */
public class Spawnmob extends JGCommands {
    /**
     * Every return path yields false, whether the mobs spawned or not; the command name check
     * means other commands routed here fall straight through to the final return.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {

        if (cmd.getName().equalsIgnoreCase("spawnmob")) {
            // Read before any validation, so the cap is known for both the two-argument and
            // three-argument forms below.
            int spawnlimit = this.getConfig().getInt("MobSpawnLimit");
            int mobspawnamount = 0;

            if (!this.getConfig().getBoolean("SpawnMob")) {
                sender.sendMessage(ChatColor.RED + "This command is not enabled in the configuration.");
                return false;
            }
            // Four or more arguments are rejected here, before the mob lookup, so args[0] through
            // args[2] are the only indexes used later.
            if (args.length > 3) {
                sender.sendMessage(ChatColor.RED + "Too many arguments!");
                sender.sendMessage(ChatColor.RED + "Usage:");
                sender.sendMessage(ChatColor.RED + "  - /spawnmob <mob> <amount> <player>");
                return false;
            }
            if (args.length < 1) {
                sender.sendMessage(ChatColor.RED + "Not enough arguments!");
                sender.sendMessage(ChatColor.RED + "Usage:");
                sender.sendMessage(ChatColor.RED + "  - /spawnmob <mob> <amount> <player>");
                return false;
            }

            // Stays null unless one of the names below matches. The checks are separate ifs, but
            // the names are distinct, so at most one assignment happens. Matching ignores case, so
            // both Creeper and CREEPER map to CREEPER.
            EntityType mob = null;

            if (args[0].equalsIgnoreCase("creeper")) { mob = EntityType.CREEPER; }
            if (args[0].equalsIgnoreCase("skeleton")) { mob = EntityType.SKELETON; }
            if (args[0].equalsIgnoreCase("zombie")) { mob = EntityType.ZOMBIE; }
            if (args[0].equalsIgnoreCase("spider")) { mob = EntityType.SPIDER; }
            if (args[0].equalsIgnoreCase("slime")) { mob = EntityType.SLIME; }
            if (args[0].equalsIgnoreCase("irongolem")) { mob = EntityType.IRON_GOLEM; }
            if (args[0].equalsIgnoreCase("snowman")) { mob = EntityType.SNOWMAN; }
            if (args[0].equalsIgnoreCase("enderdragon")) { mob = EntityType.ENDER_DRAGON; }
            if (args[0].equalsIgnoreCase("wither")) { mob = EntityType.WITHER; }
            if (args[0].equalsIgnoreCase("ghast")) { mob = EntityType.GHAST; }
            if (args[0].equalsIgnoreCase("wolf")) { mob = EntityType.WOLF; }
            if (args[0].equalsIgnoreCase("ocelot")) { mob = EntityType.OCELOT; }
            if (args[0].equalsIgnoreCase("villager")) { mob = EntityType.VILLAGER; }
            if (args[0].equalsIgnoreCase("cow")) { mob = EntityType.COW; }
            if (args[0].equalsIgnoreCase("chicken")) { mob = EntityType.CHICKEN; }
            if (args[0].equalsIgnoreCase("pig")) { mob = EntityType.PIG; }
            if (args[0].equalsIgnoreCase("sheep")) { mob = EntityType.SHEEP; }
            if (args[0].equalsIgnoreCase("pigzombie")) { mob = EntityType.PIG_ZOMBIE; }
            if (args[0].equalsIgnoreCase("enderman")) { mob = EntityType.ENDERMAN; }
            if (args[0].equalsIgnoreCase("silverfish")) { mob = EntityType.SILVERFISH; }
            if (args[0].equalsIgnoreCase("cavespider")) { mob = EntityType.CAVE_SPIDER; }
            if (args[0].equalsIgnoreCase("giant")) { mob = EntityType.GIANT; }
            if (args[0].equalsIgnoreCase("magmacube")) { mob = EntityType.MAGMA_CUBE; }
            if (args[0].equalsIgnoreCase("witch")) { mob = EntityType.WITCH; }
            if (args[0].equalsIgnoreCase("bat")) { mob = EntityType.BAT; }
            if (args[0].equalsIgnoreCase("blaze")) { mob = EntityType.BLAZE; }
            if (args[0].equalsIgnoreCase("mooshroom")) { mob = EntityType.MUSHROOM_COW; }
            if (args[0].equalsIgnoreCase("squid")) { mob = EntityType.SQUID; }

            // The printed list mirrors the accepted names above, so adding a mob to the lookup
            // needs a matching entry in this text.
            if (mob==null) {
                sender.sendMessage(ChatColor.RED + "Mob type " + args[0] + " not found!");
                sender.sendMessage(ChatColor.RED + "Current mob types:");
                sender.sendMessage(ChatColor.RED + "Creeper, Skeleton, Zombie, Spider, Slime, IronGolem, Snowman, Enderdragon, Wither, "
                        + "Ghast, Wolf, Ocelot, Villager, Cow, Chicken, Pig, Sheep, PigZombie, Enderman, Silverfish, "
                        + "CaveSpider, Giant, MagmaCube, Witch, Bat, Blaze, Mooshroom, Squid");
                return false;
            }

            Player player = sender instanceof Player ? (Player) sender : null;
            // Computed before the argument forms split, from the block the player looks at up to
            // 200 blocks away, shifted up by one so the mob stands on top of it. For example, a
            // block at y 64 gives a spawn point at y 65. Console senders get null, which only the
            // three-argument form tolerates, since it spawns at the target instead.
            Location location = player == null ? null : player.getTargetBlock(null, 200).getLocation().add(new Vector(0,1,0));

            if (args.length == 3) {

                try
                {
                    // Parsed here only to validate. Text such as abc, or a number outside int
                    // range such as 3000000000, throws and ends the command with the usage text.
                    Integer.parseInt(args[1]);
                } catch (NumberFormatException e) {
                    sender.sendMessage(ChatColor.RED + "Improper format!");
                    sender.sendMessage(ChatColor.RED + "Amount must be an integer!");
                    sender.sendMessage(ChatColor.RED + "Usage:");
                    sender.sendMessage(ChatColor.RED + "  - /spawnmob <mob> <amount> <player>");
                    return false;
                }

                mobspawnamount = Integer.parseInt(args[1]);
                // Clamp example: with MobSpawnLimit 10 and an amount of 25, 10 mobs spawn and the
                // sender is told of the limit. Amounts of 0 or below pass unchanged, and the loop
                // below then runs zero times.
                if (Integer.parseInt(args[1]) > spawnlimit) {
                    mobspawnamount = spawnlimit;
                    sender.sendMessage(ChatColor.GREEN + "Mob quantity limited to " + spawnlimit + ".");
                }

                // Null when no online player matches the name, which stops the command before
                // anything spawns.
                Player target = sender.getServer().getPlayer(args[2]);

                if (target == null) {
                    sender.sendMessage(ChatColor.RED + "Player " + args[2] + " is not online. Be sure that you have the correct name.");
                    return false;
                }

                sender.sendMessage(ChatColor.GREEN + "" + mobspawnamount + " mobs spawned.");

                for (int spawned = 1; spawned <= mobspawnamount; spawned++) {
                    // Mobs are placed at the target's location, not at the block the sender is
                    // looking at.
                    target.getWorld().spawnEntity(target.getLocation(),mob);
                }

                return false;
            }

            // Reached only with one or two arguments, so a console sender can only use the
            // three-argument form.
            if (player == null) {
                sender.sendMessage(ChatColor.RED + "You must be a player to do this!");
                sender.sendMessage(ChatColor.RED + " - Try using /spawnmob <mob> <amount> <player>");
                return false;
            }

            if (args.length == 2) {

                try
                {
                    // Same validation as the three-argument form: a non-integer or out-of-range
                    // amount ends the command here.
                    Integer.parseInt(args[1]);
                } catch (NumberFormatException e) {
                    sender.sendMessage(ChatColor.RED + "Improper format!");
                    sender.sendMessage(ChatColor.RED + "Amount must be an integer!");
                    sender.sendMessage(ChatColor.RED + "Usage:");
                    sender.sendMessage(ChatColor.RED + "  - /spawnmob <mob> <amount> <player>");
                    return false;
                }

                mobspawnamount = Integer.parseInt(args[1]);
                // Same cap as above; for example, an amount of 50 with a limit of 20 spawns 20 at
                // the looked-at block.
                if (Integer.parseInt(args[1]) > spawnlimit) {
                    mobspawnamount = spawnlimit;
                    sender.sendMessage(ChatColor.GREEN + "Mob quantity limited to " + spawnlimit + ".");
                }

                sender.sendMessage(ChatColor.GREEN + "" + mobspawnamount + " mobs spawned.");

                for (int spawned = 1; spawned <= mobspawnamount; spawned++) {
                    // Every mob in the loop spawns at the single location computed before the
                    // branches, so they stack on one spot.
                    player.getWorld().spawnEntity(location, mob);
                }

                return false;
            }

            // A single argument spawns exactly one mob and never consults the spawn limit.
            if (args.length == 1) {
                player.getWorld().spawnEntity(location, mob);
                sender.sendMessage(ChatColor.GREEN + "Mob spawned.");
            }

            return false;
        }
        return false;
    }
}
