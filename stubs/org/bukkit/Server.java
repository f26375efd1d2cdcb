// Stand-in for the Bukkit server: plays the actions on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server
{
  private PluginManager pluginManager = new PluginManager();
  private Map<String, World> worlds = new HashMap<>(Map.of("world", new World("world")));
  private Map<String, Player> players = new HashMap<>();

  public PluginManager getPluginManager()
  {
    return this.pluginManager;
  }

  public World getWorld(String name)
  {
    return this.worlds.get(name);
  }

  private Location worldSpawn()
  {
    return new Location(this.worlds.get("world"), 0, 64, 0, 0, 0);
  }

  /**
   * Bukkit's Server is an interface with no main; here main builds the plugin named in plugin.yml,
   * sets its fields directly, enables it, replays each non-blank stdin line as an action, then
   * disables it.
   */
  public static void main(String[] args) throws Exception
  {
    YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
    JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
    plugin.server = new Server();
    plugin.description = description;
    plugin.folder = new File(args.length > 0 ? args[0] : "target/server", "plugins/" + description.getString("name"));
    plugin.onEnable();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for(String line = in.readLine(); line != null; line = in.readLine())
    {
      if(!line.isBlank())
      {
        plugin.server.play(plugin, line.trim().split(" +"));
      }
    }
    plugin.onDisable();
  }

  private void play(JavaPlugin plugin, String[] words)
  {
    Player p = this.players.get(words[1]);
    switch(words[0])
    {
      case "join" ->
      {
        this.players.put(words[1], new Player(words[1], this.worldSpawn()));
        this.print(new PlayerJoinEvent(this.players.get(words[1])));
      }
      // Unknown world names are created on the spot, unlike Bukkit, where a world must be loaded
      // first.
      case "move" -> p.teleport(new Location(this.worlds.computeIfAbsent(words[2], World::new), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]),
          Float.parseFloat(words[6]), Float.parseFloat(words[7])));
      case "hurt" ->
      {
        p.setHealth(Double.parseDouble(words[2]));
        p.setFoodLevel(Integer.parseInt(words[3]));
      }
      case "op" -> p.setOp(true);
      case "drop" -> this.cancel(new PlayerDropItemEvent(p, new Item(words[2])));
      case "break" -> this.cancel(new BlockBreakEvent(new Block(Material.valueOf(words[2])), p));
      case "kill" ->
      {
        Player killer = words.length > 2 ? this.players.get(words[2]) : null;
        p.setKiller(killer);
        p.incrementStatistic(Statistic.DEATHS);
        if(killer != null)
        {
          killer.incrementStatistic(Statistic.PLAYER_KILLS);
        }
        this.print(new PlayerDeathEvent(p));
        p.getInventory().clear();
        PlayerRespawnEvent respawn = new PlayerRespawnEvent(p, this.worldSpawn());
        this.pluginManager.callEvent(respawn);
        // Respawn follows the death at once here; in Bukkit it waits until the client respawns.
        p.teleport(respawn.location);
      }
      case "kick" -> this.print(new PlayerKickEvent(this.players.remove(words[1]), String.join(" ", Arrays.copyOfRange(words, 2, words.length))));
      case "quit" -> this.print(new PlayerQuitEvent(this.players.remove(words[1])));
      case "look" -> System.out.println(p);
      default ->
      {
        // NAME /LABEL ARGS...: a player or the console types a command.
        CommandSender sender = words[0].equals("console") ? new CommandSender("console") : this.players.get(words[0]);
        String label = words[1].substring(1);
        Command command = plugin.getCommand(label);
        if(command == null)
        {
          sender.sendMessage("Unknown command.");
        }
        else if(!command.executor.onCommand(sender, command, label, Arrays.copyOfRange(words, 2, words.length)))
        {
          // Bukkit sends the usage text set in plugin.yml; this stub always sends /label.
          sender.sendMessage("/" + label);
        }
      }
    }
  }

  private void print(Event event)
  {
    this.pluginManager.callEvent(event);
    System.out.println("* " + event.message);
  }

  private void cancel(Event event)
  {
    this.pluginManager.callEvent(event);
    System.out.println(event.cancelled ? "cancelled" : "allowed");
  }
}
