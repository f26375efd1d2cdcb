/*
 * Parses the bundled plugin.yml once at class initialisation; each getter reads one top-level key,
 * or null if that key is absent.
 */
package com.qualafen.reffa.utils;

import java.io.InputStreamReader;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The plugin's name, version and author, as its plugin.yml gives them.
 */
public class PluginUtils
{
  /**
   * Without that resource the stream is null and class initialisation fails.
   */
  private static YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(PluginUtils.class.getResourceAsStream("/plugin.yml")));

  public static String getName()
  {
    return description.getString("name");
  }

  public static String getVersion()
  {
    return description.getString("version");
  }

  public static String getAuthor()
  {
    return description.getString("author");
  }
}
