/*
 * Hides the quit broadcast for players named in the config's blacklisted list, matching
 * playerJoin, which hides their join message when it kicks them.
 */
package me.dayton.wWhitelist.Listeners;

import java.util.List;

import me.dayton.wWhitelist.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class playerQuit implements Listener {

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent e) {
        final Player p = e.getPlayer();
        final List<String> blacklisted = Main.getConfiguration().getStringList("blacklisted");
        if (blacklisted.contains(p.getName())) {
            e.setQuitMessage(null);
        }
    }
}
