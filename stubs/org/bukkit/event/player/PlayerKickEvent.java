// Stand-in for Bukkit's PlayerKickEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerKickEvent extends Event
{
  private String reason;

  public PlayerKickEvent(Player player, String reason)
  {
    // Leave message starts null; Bukkit's constructor takes one.
    super(player);
    this.reason = reason;
  }

  public String getReason()
  {
    return this.reason;
  }

  public void setLeaveMessage(String message)
  {
    this.message = message;
  }
}
