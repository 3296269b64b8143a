/*
 * On join, a player named in the config's blacklisted list is kicked with the blacklist message
 * and no join broadcast. Item pickup is then set: whitelisted players can pick up. Other players
 * can pick up only when settings.disable-pickup is false, and they are also sent the whitelist
 * message.
 */
package me.dayton.wWhitelist.Listeners;

import java.util.List;

import me.dayton.wWhitelist.Config.ConfigUtil;
import me.dayton.wWhitelist.Main;
import me.dayton.wWhitelist.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class playerJoin implements Listener {

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        final List<String> whitelisted = Main.getConfiguration().getStringList("whitelisted");
        final List<String> blacklisted = Main.getConfiguration().getStringList("blacklisted");

        // This check and the whitelist check below are separate, so the pickup and message code
        // still runs after a kick.
        if (blacklisted.contains(p.getName())) {
            p.kickPlayer(ConfigUtil.getBlacklistMSG());
            e.setJoinMessage(null);
        }
        if (whitelisted.contains(p.getName())) {
            p.setCanPickupItems(true);
        } else {
            if (Main.getConfiguration().getBoolean("settings.disable-pickup")) {
                p.setCanPickupItems(false);
            }else {
                p.setCanPickupItems(true);
            }
            p.sendMessage(Utils.chat(ConfigUtil.getPrefix() + ConfigUtil.getWhitelistMSG()));
        }
    }
}
