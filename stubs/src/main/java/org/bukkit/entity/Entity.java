// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Entity extends CommandSender {
    public Entity(String name, boolean op) {
        super(name, op);
    }

    /** Everyone stands facing south (yaw 0, pitch 0). */
    public Location getLocation() {
        return new Location(0, 0);
    }

    public void setVelocity(Vector velocity) {
        System.out.println(getName() + " velocity " + velocity);
    }

    /**
     * Name-based here; Bukkit gives each entity its own UUID.
     */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(getName().getBytes());
    }
}
