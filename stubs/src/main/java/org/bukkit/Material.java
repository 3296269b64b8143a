// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, CHEST, FURNACE, FARMLAND
}
