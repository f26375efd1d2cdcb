// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin
{
  public Server server;
  public YamlConfiguration description;
  public File folder;
  private YamlConfiguration config;
  private Map<String, Command> commands = new HashMap<>();

  public void onEnable()
  {
  }

  public void onDisable()
  {
  }

  public Server getServer()
  {
    return this.server;
  }

  public File getDataFolder()
  {
    return this.folder;
  }

  public void saveDefaultConfig()
  {
    File file = new File(this.folder, "config.yml");
    try
    {
      if(!file.exists())
      {
        this.folder.mkdirs();
        Files.copy(this.getClass().getResourceAsStream("/config.yml"), file.toPath());
      }
    }
    catch(IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }

  public YamlConfiguration getConfig()
  {
    if(this.config == null)
    {
      this.reloadConfig();
    }
    return this.config;
  }

  public void reloadConfig()
  {
    // Unlike Bukkit, which also attaches the jar's config.yml as defaults, keys missing from the
    // file read as null, false or 0 here.
    this.config = YamlConfiguration.loadConfiguration(new File(this.folder, "config.yml"));
  }

  public Command getCommand(String name)
  {
    return this.description.getString("commands." + name) == null ? null : this.commands.computeIfAbsent(name, key -> new Command());
  }
}
