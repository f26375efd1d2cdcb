/*
 * Wraps one YAML file in the plugin's data folder, loading it once when built and letting callers
 * read it or write a single value that is saved straight back to disk.
 */
package com.qualafen.reffa.utils;

import com.qualafen.reffa.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager
{
  public File configFile;
  public YamlConfiguration config;

  private Main m;
  private String fileName;

  public ConfigManager(Main m, String fileName)
  {
    this.m = m;
    this.fileName = fileName;
    this.configFile = new File(Main.dataFolder + fileName + ".yml");
    // loadConfiguration yields an empty configuration for a missing file, so construction does not
    // fail.
    this.config = YamlConfiguration.loadConfiguration(configFile);
  }

  public YamlConfiguration getConfig()
  {
    return config;
  }

  public void set(String valuePath, Object value)
  {
    try
    {
      this.config.set(valuePath, value);
      this.config.save(configFile);
      this.m.reloadConfig();
    }
    catch(Exception e)
    {
      System.out.println("Error while setting values to the " + this.fileName + ".yml file!");
      e.printStackTrace();
      // Rethrown unchecked so callers such as the setffaspawn command can report the failure.
      throw new RuntimeException(e);
    }
  }

  public void create()
  {
    if(!configFile.exists())
    {
      try
      {
        this.configFile.createNewFile();
      }
      catch(IOException e)
      {
        System.out.println("Error while creating the " + this.fileName + ".yml file!");
        e.printStackTrace();
      }
    }
  }

}
