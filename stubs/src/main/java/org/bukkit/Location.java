// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.util.Vector;

/**
 * Keeps no world or coordinates, unlike Bukkit's Location.
 */
public class Location {
    private final double yaw;
    private final double pitch;

    public Location(double yaw, double pitch) {
        this.yaw = Math.toRadians(yaw);
        this.pitch = Math.toRadians(pitch);
    }

    public Vector getDirection() {
        return new Vector(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
}
