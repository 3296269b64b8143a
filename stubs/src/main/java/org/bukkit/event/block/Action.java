// Stand-in for the Bukkit API.
package org.bukkit.event.block;

public enum Action {
    PHYSICAL, RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR
}
