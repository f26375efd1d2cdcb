// Stand-in for Bukkit's PlayerRespawnEvent.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerRespawnEvent extends Event
{
  public Location location;

  public PlayerRespawnEvent(Player player, Location location)
  {
    super(player);
    this.location = location;
  }

  public void setRespawnLocation(Location location)
  {
    // Bukkit rejects a null location or world here.
    this.location = location;
  }
}
