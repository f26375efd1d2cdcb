// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor
{
  /**
   * Only three of Bukkit's colours exist here.
   */
  BLUE('9'), GOLD('6'), RED('c');

  private char code;

  ChatColor(char code)
  {
    this.code = code;
  }

  @Override
  public String toString()
  {
    return "§" + this.code;
  }
}
