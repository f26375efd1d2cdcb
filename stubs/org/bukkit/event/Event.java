// Stand-in for Bukkit's Event.
package org.bukkit.event;

import org.bukkit.entity.Player;

public class Event
{
  /**
   * Every event here can be cancelled; Bukkit allows that only for Cancellable events.
   */
  public String message;
  public boolean cancelled;
  protected Player player;

  public Event(Player player)
  {
    this.player = player;
  }

  public Player getPlayer()
  {
    return this.player;
  }

  public void setCancelled(boolean cancelled)
  {
    this.cancelled = cancelled;
  }
}
