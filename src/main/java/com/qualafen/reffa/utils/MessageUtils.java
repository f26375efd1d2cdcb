/*
 * Formats plugin-prefixed messages, either to the console with a raw ANSI colour code reset at the
 * end, or to a player in chat colours.
 */
package com.qualafen.reffa.utils;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class MessageUtils
{
  public static void sendColoredMessage(String msg, String color)
  {
    System.out.println(color + "[" + PluginUtils.getName() + "] " + msg + "\033[0m");
  }

  public static void sendColoredMessage(Player p, String msg, ChatColor color)
  {
    p.sendMessage(ChatColor.GOLD + "[" + ChatColor.BLUE + PluginUtils.getName() + ChatColor.GOLD + "] " + color + msg);
  }
}
