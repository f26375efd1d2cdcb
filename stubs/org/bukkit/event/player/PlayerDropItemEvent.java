// Stand-in for Bukkit's PlayerDropItemEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerDropItemEvent extends Event
{
  private Item item;

  public PlayerDropItemEvent(Player player, Item item)
  {
    super(player);
    this.item = item;
  }

  public Item getItemDrop()
  {
    return this.item;
  }
}
