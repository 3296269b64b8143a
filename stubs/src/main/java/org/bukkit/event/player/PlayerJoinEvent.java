// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerJoinEvent extends Event {
    private String joinMessage;

    public PlayerJoinEvent(Player player) {
        super(player);
        // Plain text; Bukkit servers colour it yellow.
        joinMessage = player.getName() + " joined the game";
    }

    public String getJoinMessage() {
        return joinMessage;
    }

    public void setJoinMessage(String joinMessage) {
        this.joinMessage = joinMessage;
    }
}
