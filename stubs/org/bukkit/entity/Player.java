// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender
{
  private Location location;
  private double health = 20;
  private int foodLevel = 20;
  private boolean op;
  private Player killer;
  private PlayerInventory inventory = new PlayerInventory();
  private Map<Statistic, Integer> statistics = new EnumMap<>(Statistic.class);

  public Player(String name, Location location)
  {
    super(name);
    this.location = location;
  }

  public Location getLocation()
  {
    return this.location;
  }

  public World getWorld()
  {
    return this.location.getWorld();
  }

  public void teleport(Location location)
  {
    if(location.getWorld() == null)
    {
      throw new IllegalArgumentException("No world to teleport to");
    }
    this.location = location;
  }

  public double getMaxHealth()
  {
    // Always 20; Bukkit's follows the max-health attribute.
    return 20;
  }

  public void setHealth(double health)
  {
    // Accepts any value; Bukkit throws outside 0 to the maximum.
    this.health = health;
  }

  public void setFoodLevel(int foodLevel)
  {
    this.foodLevel = foodLevel;
  }

  public boolean isOp()
  {
    return this.op;
  }

  public void setOp(boolean op)
  {
    this.op = op;
  }

  public Player getKiller()
  {
    return this.killer;
  }

  public void setKiller(Player killer)
  {
    this.killer = killer;
  }

  public PlayerInventory getInventory()
  {
    return this.inventory;
  }

  public int getStatistic(Statistic statistic)
  {
    return this.statistics.getOrDefault(statistic, 0);
  }

  public void incrementStatistic(Statistic statistic)
  {
    this.statistics.merge(statistic, 1, Integer::sum);
  }

  @Override
  public String toString()
  {
    return this.getName() + " at " + this.location + ", health " + this.health + ", food " + this.foodLevel + ", inventory " + this.inventory;
  }
}
