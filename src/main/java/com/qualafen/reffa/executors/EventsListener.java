/*
 * Applies the plugin's server rules through Bukkit events, reading every setting and message from
 * its own copy of config.yml. Joins can send players to the spawn, give the kit and refill health
 * and food; deaths pick a message by whether a killer exists and can reward the killer; respawns
 * can be moved to the spawn and given the kit. Non-operators can be stopped from dropping items or
 * breaking blocks, and join, kick and quit messages are replaced.
 */
package com.qualafen.reffa.executors;

import com.qualafen.reffa.Main;
import com.qualafen.reffa.utils.ConfigManager;
import com.qualafen.reffa.utils.FFAUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class EventsListener implements Listener
{
  private ConfigManager c;
  private FFAUtils f;

  public EventsListener(Main m)
  {
    this.c = new ConfigManager(m, "config");
    this.f = new FFAUtils(m);
  }

  @EventHandler
  public void onJoin(PlayerJoinEvent e) // Gérer tout ce qui a rapport avec l'arrivée d'un joueur
  {
    Player p = e.getPlayer();
    // An absent message key gives null from getString, and the replace call then throws a
    // NullPointerException.
    e.setJoinMessage(this.c.getConfig().getString("ffa.messages.join-message").replace("&", "§").replace("{PLAYER}", p.getName()));
    // The FFA join message is only sent when teleport-on-join is on, because its check is nested
    // inside this one.
    if(this.c.getConfig().getBoolean("ffa.other.player.teleport-on-server-join") == true)
    {
      if(this.c.getConfig().getBoolean("ffa.other.player.on-join.enable-ffa-join-message") == true)
      {
        p.sendMessage(this.c.getConfig().getString("ffa.messages.on-ffa-join.message").replace("&", "§").replace("{PLAYER}", p.getName()));
      }
      this.f.respawn(p);
    }
    if(this.c.getConfig().getBoolean("ffa.other.player.give-kit-on-server-join") == true)
    {
      this.f.giveKit(p);
    }
    if(this.c.getConfig().getBoolean("ffa.other.player.on-join.give-all-life-to-the-player") == true)
    {
      p.setHealth(p.getMaxHealth());
    }
    if(this.c.getConfig().getBoolean("ffa.other.player.on-join.give-all-food-to-the-player") == true)
    {
      // 20 is the full food bar in Minecraft.
      p.setFoodLevel(20);
    }
  }

  @EventHandler
  public void onDeath(PlayerDeathEvent e) // Gérer tout ce qui a rapport avec la mort d'un joueur
  {
    Player victim = e.getEntity();
    // A death with no player killer makes getKiller return null, so killer.getName() throws and
    // the catch picks the no-killer message; any other failure in this block, such as a missing
    // key, also ends there.
    try // Si le joueur s'est fait tuer
    {
      Player killer = victim.getKiller();
      e.setDeathMessage(this.c.getConfig().getString("ffa.messages.death-message").replace("&", "§").replace("{PLAYER}", victim.getName()).replace("{KILLER}", killer.getName()));
      if(this.c.getConfig().getBoolean("ffa.other.player.on-death.give-all-life-to-the-killer") == true)
      {
        killer.setHealth(killer.getMaxHealth());
      }
      if(this.c.getConfig().getBoolean("ffa.other.player.on-death.give-all-food-to-the-killer") == true)
      {
        killer.setFoodLevel(20);
      }
      this.f.sendKillReach(killer, victim);
    }
    catch(Exception ex) // Si le joueur ne s'est pas fait tuer
    {
      e.setDeathMessage(this.c.getConfig().getString("ffa.messages.death-message-no-killer").replace("&", "§").replace("{PLAYER}", victim.getName()));
    }
  }

  @EventHandler
  public void onRespawn(PlayerRespawnEvent e)
  {
    Player victim = e.getPlayer();
    if(this.c.getConfig().getBoolean("ffa.other.player.on-death.respawn-at-ffa-spawn") == true)
    {
      // Replaces the location Bukkit would otherwise use, such as a bed or the world spawn.
      e.setRespawnLocation(this.f.getSpawn());
    }
    // Independent of the previous flag, so the kit can be given wherever the player respawns.
    if(this.c.getConfig().getBoolean("ffa.other.player.on-death.give-ffa-kit-at-respawn") == true)
    {
      this.f.giveKit(victim);
    }
  }

  @EventHandler
  public void onKick(PlayerKickEvent e) // Gérer tout ce qui a rapport avec le kick d'un joueur
  {
    e.setLeaveMessage(this.c.getConfig().getString("ffa.messages.kick-message").replace("&", "§").replace("{PLAYER}", e.getPlayer().getName()).replace("{REASON}", e.getReason()));
  }

  @EventHandler
  public void onDrop(PlayerDropItemEvent e) // Gérer tout ce qui a rapport avec le fait que le joueur drop un item
  {
    Player p = e.getPlayer();
    // Operators are exempt from both the drop and the block-break rules.
    if(p.isOp())
    {
      return;
    }
    // getBoolean reads a missing key as false, so an absent setting also blocks drops; cancelling
    // keeps the item in the inventory.
    if(this.c.getConfig().getBoolean("ffa.other.player.can-drop-items") == false)
    {
      p.sendMessage(this.c.getConfig().getString("ffa.messages.item-drop-message").replace("&", "§").replace("{PLAYER}", p.getName()).replace("{ITEM}", e.getItemDrop().getName()));
      e.setCancelled(true);
    }
  }

  @EventHandler
  public void onBreak(BlockBreakEvent e) // Gérer tout ce qui a rapport avec le fait que le joueur casse un bloc
  {
    Player p = e.getPlayer();
    if(p.isOp())
    {
      return;
    }
    if(this.c.getConfig().getBoolean("ffa.other.player.can-break-blocks") == false)
    {
      // {BLOCK} gets the material's enum name, for example STONE.
      p.sendMessage(this.c.getConfig().getString("ffa.messages.block-break-message").replace("&", "§").replace("{PLAYER}", p.getName()).replace("{BLOCK}", e.getBlock().getType().toString()));
      e.setCancelled(true);
    }
  }

  @EventHandler
  public void onQuit(PlayerQuitEvent e) // Gérer tout ce qui a rapport avec le départ d'un joueur
  {
    e.setQuitMessage(this.c.getConfig().getString("ffa.messages.leave-message").replace("&", "§").replace("{PLAYER}", e.getPlayer().getName()));
  }
}
