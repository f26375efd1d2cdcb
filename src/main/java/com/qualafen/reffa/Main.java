/*
 * Plugin entry point: on enable it writes the default config, records the data folder path, binds
 * six chat commands to CommandsExec, registers EventsListener and logs a console line; on disable
 * it only logs.
 */
package com.qualafen.reffa;

import com.qualafen.reffa.executors.CommandsExec;
import com.qualafen.reffa.executors.EventsListener;
import com.qualafen.reffa.utils.MessageUtils;
import com.qualafen.reffa.utils.PluginUtils;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
  public static String dataFolder;

  @Override
  public void onEnable()
  {
    this.saveDefaultConfig();
    // Set before the executors below are built, since each builds a ConfigManager that reads this
    // path in its constructor; saveDefaultConfig runs first so config.yml exists to be loaded.
    dataFolder = this.getDataFolder() + File.separator;
    // Commandes
    this.getCommand("ffa").setExecutor(new CommandsExec(this));
    this.getCommand("setffaspawn").setExecutor(new CommandsExec(this));
    this.getCommand("ffastats").setExecutor(new CommandsExec(this));
    this.getCommand("ffacommands").setExecutor(new CommandsExec(this));
    this.getCommand("ffakit").setExecutor(new CommandsExec(this));
    this.getCommand("ffaabout").setExecutor(new CommandsExec(this));
    // Événements
    this.getServer().getPluginManager().registerEvents(new EventsListener(this), this);
    MessageUtils.sendColoredMessage("Enabled plugin, version " + PluginUtils.getVersion() + ".", "\033[31m");
    super.onEnable();
  }

  @Override
  public void onDisable()
  {
    MessageUtils.sendColoredMessage("Disabled plugin.", "\033[31m");
    super.onDisable();
  }
}
