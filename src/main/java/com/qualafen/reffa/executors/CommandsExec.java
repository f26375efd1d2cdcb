/*
 * Handles the plugin's chat commands for players only: the label picks one action among respawning
 * through FFAUtils, saving the sender's location as the spawn in config.yml, showing kill and
 * death statistics, listing commands, giving the kit, or showing plugin info. Configured messages
 * get & turned into the § colour prefix and {PLAYER} replaced by the sender's name. Each action is
 * wrapped so a failure is reported to the player and printed to the console, and the method then
 * returns false.
 */
package com.qualafen.reffa.executors;

import com.qualafen.reffa.Main;
import com.qualafen.reffa.utils.ConfigManager;
import com.qualafen.reffa.utils.FFAUtils;
import com.qualafen.reffa.utils.MessageUtils;
import com.qualafen.reffa.utils.PluginUtils;

import org.bukkit.ChatColor;
import org.bukkit.Statistic;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandsExec implements CommandExecutor
{
  /**
   * Own copy of config.yml, read once when this executor is built; message lookups and spawn
   * writes both go through it.
   */
  private ConfigManager c;
  private FFAUtils f;

  public CommandsExec(Main m)
  {
    this.c = new ConfigManager(m, "config");
    this.f = new FFAUtils(m);
  }

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // Console and command-block senders skip every branch and get false.
    if(sender instanceof Player)
    {
      Player p = (Player) sender;
      // Dispatch compares the label typed, ignoring case, so a label other than these six names
      // also reaches the final return false.
      if(label.equalsIgnoreCase("ffa"))
      {
        try
        {
          this.f.respawn(p);
          // An absent key makes getString return null, and the replace call then throws, landing
          // in the catch below.
          p.sendMessage(this.c.getConfig().getString("ffa.messages.spawn.teleported-to-ffa-spawn").replace("&", "§").replace("{PLAYER}", p.getName()));
          return true;
        }
        catch(Exception ex)
        {
          MessageUtils.sendColoredMessage(p, "Error while trying to teleport the player to the defined spawn. View the console for more details.", ChatColor.RED);
          // Returning false after the error makes Bukkit also show the command's usage text.
          ex.printStackTrace();
          return false;
        }
      }
      // Définir le spawn
      if(label.equalsIgnoreCase("setffaspawn"))
      {
        try
        {
          // Each set saves the file and reloads the plugin config, so the six fields are written
          // one after another; a failure part-way leaves the earlier fields already stored.
          this.c.set("ffa.spawn.x", p.getLocation().getX());
          this.c.set("ffa.spawn.y", p.getLocation().getY());
          this.c.set("ffa.spawn.z", p.getLocation().getZ());
          this.c.set("ffa.spawn.yaw", p.getLocation().getYaw());
          this.c.set("ffa.spawn.pitch", p.getLocation().getPitch());
          this.c.set("ffa.spawn.worldName", p.getWorld().getName());
          p.sendMessage(this.c.getConfig().getString("ffa.messages.spawn.changed-ffa-spawn").replace("&", "§").replace("{PLAYER}", p.getName()));
          return true;
        }
        catch(Exception ex)
        {
          MessageUtils.sendColoredMessage(p, "Error while trying to set the spawn values to the config file. View the console for more details.", ChatColor.RED);
          ex.printStackTrace();
          return false;
        }
      }
      // Montrer les statistiques du joueur
      if(label.equalsIgnoreCase("ffastats"))
      {
        try
        {
          // Values come from the server's own player statistics, not from anything this plugin
          // stores.
          p.sendMessage("§6" + p.getName() + "§2's statistics :\n\n§2Kills : §6" + p.getStatistic(Statistic.PLAYER_KILLS) + "\n§2Deaths : §6" + p.getStatistic(Statistic.DEATHS));
          return true;
        }
        catch(Exception ex)
        {
          MessageUtils.sendColoredMessage(p, "Error while trying to show the player's statistics. View the console for more details.", ChatColor.RED);
          ex.printStackTrace();
          return false;
        }
      }
      // Montrer les commandes du plugin
      if(label.equalsIgnoreCase("ffacommands"))
      {
        try
        {
          p.sendMessage("§2" + PluginUtils.getName() + "'s Commands List :\n" + "§6/ffacommands §2- Shows all the plugin's commands.\n"
              + "§6/ffa §2- Teleports you to the defined spawn.\n\n" + "§6/setffaspawn §2- Sets the FFA's spawn.\n" + "§6"
              + "/ffastats §2- Shows your total statistics.\n" + "§6/ffakit §2- Gives the defined kit.\n" + "§6"
              + "/ffaabout §2- Shows informations about the plugin.");
          return true;
        }
        catch(Exception ex)
        {
          MessageUtils.sendColoredMessage(p, "Error while trying to show the plugin's commands. View the console for more details.", ChatColor.RED);
          ex.printStackTrace();
          return false;
        }
      }
      // Donner le kit au joueur
      if(label.equalsIgnoreCase("ffakit"))
      {
        try
        {
          this.f.giveKit(p);
          return true;
        }
        catch(Exception ex)
        {
          MessageUtils.sendColoredMessage(p, "Error while trying to give the defined kit to the player. View the console for more details.", ChatColor.RED);
          ex.printStackTrace();
          return false;
        }
      }
      // Montrer les informations sur le plugin
      if(label.equalsIgnoreCase("ffaabout"))
      {
        try
        {
          p.sendMessage("§6" + PluginUtils.getName() + "  §2| Version : §6" + PluginUtils.getVersion() + " §2| Author : §6" + PluginUtils.getAuthor());
          return true;
        }
        catch(Exception ex)
        {
          MessageUtils.sendColoredMessage(p, "Error while trying to give the defined kit to the player. View the console for more details.", ChatColor.RED);
          ex.printStackTrace();
          return false;
        }
      }
    }
    return false;
  }
}
