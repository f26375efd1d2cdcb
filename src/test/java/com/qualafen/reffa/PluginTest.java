/*
 * Drives the plugin end to end through the stub server: each test passes a script of actions as
 * standard input, Server.main enables the plugin, plays every line and disables it, and the test
 * then checks that the captured standard output contains given fragments. Each test gets a fresh
 * temporary folder as the server root, so before a run the only config file present is one that
 * configure wrote. A configure call affects only the expect runs after it, since each run builds a
 * new plugin that loads the file afresh.
 */
package com.qualafen.reffa;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PluginTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Runs one whole server session on the given script, then asserts that every part appears
   * somewhere in the output; the parts need not be in order.
   */
  private void expect(String lines, String... parts) throws Exception
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream console = System.out;
    System.setIn(new ByteArrayInputStream(lines.getBytes(UTF_8)));
    // UTF-8 with autoflush, so the § colour marks decode back exactly as the expected strings
    // write them.
    System.setOut(new PrintStream(out, true, UTF_8));
    try
    {
      Server.main(new String[] {this.folder.getRoot().toString()});
    }
    finally
    {
      // Restored in finally, so a session that throws still leaves JUnit's own output on the real
      // console.
      System.setOut(console);
    }
    for(String part : parts)
    {
      // The whole transcript is the failure message, so a failing test shows everything the
      // session printed.
      assertTrue(out.toString(UTF_8), out.toString(UTF_8).contains(part));
    }
  }

  private void configure(String from, String to) throws Exception
  {
    // Matches the data folder Server.main builds from the root argument and the plugin name, and
    // the stub's saveDefaultConfig copies its default only when no file exists, so this file wins.
    Path config = this.folder.getRoot().toPath().resolve("plugins/ReFFA/config.yml");
    Files.createDirectories(config.getParent());
    // replace changes every occurrence: configure("false", "true") flips every false in the file,
    // not just one key.
    Files.writeString(config, Files.readString(Path.of("src/main/resources/config.yml")).replace(from, to));
  }

  @Test
  public void start() throws Exception
  {
    this.expect("", "[ReFFA] Enabled plugin, version 1.0.", "[ReFFA] Disabled plugin.");
  }

  @Test
  public void spawn() throws Exception
  {
    // The spawn is taken where Alex stands after the move, so Bob's /ffa lands at arena 10 70 -5
    // with yaw 90 and pitch 10; the stub creates the arena world on that move.
    this.expect("join Alex\njoin Bob\nmove Alex arena 10 70 -5 90 10\nAlex /setffaspawn\nBob /ffa\nlook Bob", "Alex < §aFFA spawn set, Alex.",
        "Bob < §aTeleported to the FFA spawn, Bob.", "Bob at arena 10.0 70.0 -5.0 90.0 10.0,");
  }

  @Test
  public void stats() throws Exception
  {
    // kill Bob Alex names Alex as killer, so Alex ends with one kill and no deaths and Bob the
    // reverse.
    this.expect("join Alex\njoin Bob\nkill Bob Alex\nAlex /ffastats\nBob /ffastats", "Alex§2's statistics :\n\n§2Kills : §61\n§2Deaths : §60",
        "Bob§2's statistics :\n\n§2Kills : §60\n§2Deaths : §61");
  }

  @Test
  public void commands() throws Exception
  {
    this.expect("join Alex\nAlex /ffacommands", "Alex < §2ReFFA's Commands List :", "§6/ffakit §2- Gives the defined kit.");
  }

  @Test
  public void kit() throws Exception
  {
    this.configure("give-kit-on-server-join: true", "give-kit-on-server-join: false");
    // With the join kit off, the first look shows an empty inventory and the second the configured
    // kit.
    this.expect("join Alex\nlook Alex\nAlex /ffakit\nlook Alex", "inventory []", "inventory [1 IRON_SWORD, 1 BOW, 32 ARROW, 16 COOKED_BEEF]");
  }

  @Test
  public void about() throws Exception
  {
    this.expect("join Alex\nAlex /ffaabout", "Alex < §6ReFFA  §2| Version : §61.0 §2| Author : §6Qualafen");
  }

  @Test
  public void console() throws Exception
  {
    // The reply is the stub's bare /label answer, printed when the executor returns false.
    this.expect("console /ffa", "console < /ffa");
  }

  @Test
  public void join() throws Exception
  {
    this.expect("join Alex\nlook Alex", "Alex < §aWelcome to the FFA, Alex!\n* §eAlex joined the server.", "Alex at world 0.5 64.0 0.5 0.0 0.0, health 20.0, food 20, inventory [1 IRON_SWORD");
  }

  @Test
  public void deathWithKiller() throws Exception
  {
    this.configure("give-kit-on-server-join: true", "give-kit-on-server-join: false");
    // Alex is at the FFA spawn 0.5 64 0.5 and Bob at 3.5 64 4.5, so the reach is √(3²+0²+4²) =
    // 5.00; the kill restores Alex from health 5 and food 3, and Bob respawns at the FFA spawn
    // with the kit even though join kits are off.
    this.expect("join Alex\njoin Bob\nmove Bob world 3.5 64 4.5 0 0\nhurt Alex 5 3\nkill Bob Alex\nlook Alex\nlook Bob",
        "Alex < §6You killed Bob from 5.00 blocks.\n* §cBob was killed by Alex.", "health 20.0, food 20, inventory []", "Bob at world 0.5 64.0 0.5 0.0 0.0, health 20.0, food 20, inventory [1 IRON_SWORD");
  }

  @Test
  public void kick() throws Exception
  {
    // The kick reason is every word after the name joined by spaces.
    this.expect("join Alex\nkick Alex flying too high", "* §eAlex was kicked: flying too high");
  }

  @Test
  public void drop() throws Exception
  {
    this.expect("join Alex\ndrop Alex BOW", "Alex < §cYou can't drop BOW here, Alex.\ncancelled");
  }

  @Test
  public void blockBreak() throws Exception
  {
    this.expect("join Alex\nbreak Alex STONE", "Alex < §cYou can't break STONE here, Alex.\ncancelled");
  }

  @Test
  public void quit() throws Exception
  {
    this.expect("join Alex\nquit Alex", "* §eAlex left the server.");
  }

  @Test
  public void dropAndBreakAllowed() throws Exception
  {
    // An op may drop and break; after every false becomes true, a plain player in a new session
    // may too.
    this.expect("join Alex\nop Alex\ndrop Alex BOW\nbreak Alex STONE", "Alex!\n* §eAlex joined the server.\nallowed\nallowed");
    this.configure("false", "true");
    this.expect("join Bob\ndrop Bob BOW\nbreak Bob STONE", "Bob!\n* §eBob joined the server.\nallowed\nallowed");
  }

  @Test
  public void joinAndDeathSwitchesOff() throws Exception
  {
    // With every true turned false, players stay at the stub's world spawn 0 64 0, get no kit, and
    // Alex keeps health 5 and food 3 after his kill.
    this.configure("true", "false");
    this.expect("join Alex\njoin Bob\nhurt Alex 5 3\nkill Bob Alex\nlook Alex\nlook Bob",
        "* §eAlex joined the server.\n* §eBob joined the server.", "Alex at world 0.0 64.0 0.0 0.0 0.0, health 5.0, food 3, inventory []\nBob at world 0.0 64.0 0.0 0.0 0.0, health 20.0, food 20, inventory []");
  }

  @Test
  public void deathWithoutKiller() throws Exception
  {
    // With no second name the killer is null, which selects the plain death message.
    this.expect("join Alex\nkill Alex", "* §cAlex died.");
  }

  @Test
  public void spawnWorldMissing() throws Exception
  {
    this.configure("worldName: world", "worldName: nowhere");
    // The stub has no world named nowhere, so the spawn has a null world and the stub's teleport
    // throws.
    this.expect("join Alex\nAlex /ffa", "Alex < §6[§9ReFFA§6] §cError while trying to teleport the player");
  }

  @Test
  public void kitWithUnknownMaterial() throws Exception
  {
    this.configure("BOW:1", "WAND:1");
    // WAND is no Material constant, so Material.valueOf throws inside giveKit.
    this.expect("join Alex\nAlex /ffakit", "§cError while trying to give the defined kit");
  }
}
