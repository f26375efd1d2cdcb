// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration
{
  private Map<String, Object> root = new LinkedHashMap<>();

  public static YamlConfiguration loadConfiguration(File file)
  {
    try(Reader reader = new FileReader(file))
    {
      return loadConfiguration(reader);
    }
    catch(IOException e)
    {
      return new YamlConfiguration();
    }
  }

  public static YamlConfiguration loadConfiguration(Reader reader)
  {
    YamlConfiguration config = new YamlConfiguration();
    Map<String, Object> root = new Yaml().load(reader);
    if(root != null)
    {
      config.root = root;
    }
    return config;
  }

  private Object get(String path)
  {
    Object value = this.root;
    for(String key : path.split("\\."))
    {
      value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
    }
    return value;
  }

  public String getString(String path)
  {
    Object value = this.get(path);
    return value == null ? null : value.toString();
  }

  public boolean getBoolean(String path)
  {
    return Boolean.TRUE.equals(this.get(path));
  }

  public double getDouble(String path)
  {
    Object value = this.get(path);
    // A numeric string reads as 0 here; Bukkit parses it.
    return value instanceof Number ? ((Number) value).doubleValue() : 0;
  }

  @SuppressWarnings("unchecked")
  public List<String> getStringList(String path)
  {
    Object value = this.get(path);
    // Returns the stored list as it is, so non-string items stay; Bukkit builds a new list of
    // strings.
    return value instanceof List ? (List<String>) value : List.of();
  }

  @SuppressWarnings("unchecked")
  public void set(String path, Object value)
  {
    Map<String, Object> map = this.root;
    String[] keys = path.split("\\.");
    for(int i = 0; i < keys.length - 1; i++)
    {
      map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
    }
    // A null value is stored; Bukkit's set removes the key instead.
    map.put(keys[keys.length - 1], value);
  }

  public void save(File file) throws IOException
  {
    try(Writer writer = new FileWriter(file))
    {
      new Yaml().dump(this.root, writer);
    }
  }
}
