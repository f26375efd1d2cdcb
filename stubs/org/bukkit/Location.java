// Stand-in for Bukkit's Location.
package org.bukkit;

public class Location
{
  private World world;
  private double x, y, z;
  private float yaw, pitch;

  public Location(World world, double x, double y, double z, float yaw, float pitch)
  {
    this.world = world;
    this.x = x;
    this.y = y;
    this.z = z;
    this.yaw = yaw;
    this.pitch = pitch;
  }

  public World getWorld()
  {
    return this.world;
  }

  public double getX()
  {
    return this.x;
  }

  public double getY()
  {
    return this.y;
  }

  public double getZ()
  {
    return this.z;
  }

  public float getYaw()
  {
    return this.yaw;
  }

  public float getPitch()
  {
    return this.pitch;
  }

  public double distance(Location other)
  {
    // Ignores the worlds; Bukkit's distance throws when the two worlds differ.
    return Math.sqrt(Math.pow(this.x - other.x, 2) + Math.pow(this.y - other.y, 2) + Math.pow(this.z - other.z, 2));
  }

  @Override
  public String toString()
  {
    // Bukkit's Location prints as Location{world=...} instead.
    return this.world.getName() + " " + this.x + " " + this.y + " " + this.z + " " + this.yaw + " " + this.pitch;
  }
}
