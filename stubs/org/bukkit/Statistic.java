// Stand-in for Bukkit's Statistic.
package org.bukkit;

public enum Statistic
{
  /**
   * Only two statistics here, unlike Bukkit's full list.
   */
  PLAYER_KILLS, DEATHS
}
