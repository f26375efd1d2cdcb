// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material
{
  /**
   * Only five materials here, unlike Bukkit's full list.
   */
  IRON_SWORD, BOW, ARROW, COOKED_BEEF, STONE
}
