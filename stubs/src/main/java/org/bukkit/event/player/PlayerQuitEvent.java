// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerQuitEvent extends Event {
    private String quitMessage;

    public PlayerQuitEvent(Player player) {
        super(player);
        // Plain text; Bukkit servers colour it yellow.
        quitMessage = player.getName() + " left the game";
    }

    public String getQuitMessage() {
        return quitMessage;
    }

    public void setQuitMessage(String quitMessage) {
        this.quitMessage = quitMessage;
    }
}
