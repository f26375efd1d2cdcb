// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack
{
  private Material type;
  private int amount;

  public ItemStack(Material type, int amount)
  {
    this.type = type;
    this.amount = amount;
  }

  @Override
  public String toString()
  {
    // Bukkit prints ItemStack{TYPE x AMOUNT} instead.
    return this.amount + " " + this.type;
  }
}
