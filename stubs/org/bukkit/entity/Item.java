// Stand-in for Bukkit's Item.
package org.bukkit.entity;

public class Item
{
  private String name;

  public Item(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return this.name;
  }
}
