// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Bukkit;

public class Player extends Entity {
    public Player(String name, boolean op) {
        super(name, op);
    }

    public void damage(double amount) {
        System.out.println(getName() + " took " + amount + " damage");
    }

    /** A kicked player leaves the server, which fires its quit event. */
    public void kickPlayer(String message) {
        System.out.println(getName() + " was kicked: " + message.replaceAll("\u00a7.", ""));
        Bukkit.getServer().quit(this);
    }

    public void setCanPickupItems(boolean pickup) {
        System.out.println(getName() + " can pick up items: " + pickup);
    }
}
