package com.qualafen.reffa.utils;

import com.qualafen.reffa.Main;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * The FFA spawn, kit and kill reach, read from the plugin's own config view, which ConfigManager.set
 * reloads after each write.
 */
public class FFAUtils
{
  private Main m;

  public FFAUtils(Main m)
  {
    this.m = m;
  }

  public void respawn(Player p)
  {
    p.teleport(this.getSpawn());
  }

  public Location getSpawn()
  {
    var config = this.m.getConfig();
    // A world the server lacks gives a null world, and the teleport throws.
    return new Location(this.m.getServer().getWorld(config.getString("ffa.spawn.worldName")), config.getDouble("ffa.spawn.x"), config.getDouble("ffa.spawn.y"), config.getDouble("ffa.spawn.z"),
        (float) config.getDouble("ffa.spawn.yaw"), (float) config.getDouble("ffa.spawn.pitch"));
  }

  public void giveKit(Player p)
  {
    // Cleared first, so the kit replaces what the player held.
    p.getInventory().clear();
    // Each entry is MATERIAL:AMOUNT; an unknown material throws.
    for(String entry : this.m.getConfig().getStringList("ffa.kit"))
    {
      // An entry without a colon, or with a non-numeric amount, throws.
      String[] parts = entry.split(":");
      p.getInventory().addItem(new ItemStack(Material.valueOf(parts[0]), Integer.parseInt(parts[1])));
    }
  }

  public void sendKillReach(Player killer, Player victim)
  {
    // E.g. 3 apart on x and 4 on z gives 5.00.
    String reach = String.format("%.2f", killer.getLocation().distance(victim.getLocation()));
    // & becomes §, the colour prefix, before placeholders are filled, so names keep any &.
    killer.sendMessage(this.m.getConfig().getString("ffa.messages.kill-reach-message").replace("&", "§").replace("{PLAYER}", victim.getName()).replace("{KILLER}", killer.getName()).replace("{REACH}", reach));
  }
}
