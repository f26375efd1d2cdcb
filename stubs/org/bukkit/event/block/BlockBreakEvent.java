// Stand-in for Bukkit's BlockBreakEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockBreakEvent extends Event
{
  private Block block;

  public BlockBreakEvent(Block block, Player player)
  {
    super(player);
    this.block = block;
  }

  public Block getBlock()
  {
    return this.block;
  }
}
