/*
 * Stops players not named in the config's whitelisted list from breaking or placing blocks, from
 * hitting entities, and from clicking blocks whose material is listed in blocked-items. Each
 * blocked action is cancelled, can hurt the player by settings.hurt-power and push them by
 * settings.knockback-power, and sends the whitelist message. Every handler reads the config on
 * every event, so a reload applies without registering the listener again.
 */
package me.dayton.wWhitelist.Listeners;

import java.util.List;

import me.dayton.wWhitelist.Config.ConfigUtil;
import me.dayton.wWhitelist.Main;
import me.dayton.wWhitelist.Utils;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class playerBlocked implements Listener {

    @EventHandler
    public void onPlayerBreak(BlockBreakEvent e) {
        Player p = e.getPlayer();
        // Matching is by exact, case-sensitive player name, since List.contains compares with
        // String.equals.
        final List<String> whitelisted = Main.getConfiguration().getStringList("whitelisted");
        // The empty branch lets whitelisted players through with the event left untouched.
        if (whitelisted.contains(p.getName())) {

        }else {
            if (Main.getConfiguration().getBoolean("settings.hurt-player")) {
                // The damage amount is read as an int, so a missing key with no default reads as
                // 0.
                p.damage(Main.getConfiguration().getInt("settings.hurt-power"));
            }
            if (Main.getConfiguration().getBoolean("settings.knockback")) {
                // The velocity is the unit look direction scaled by knockback-power. With power 2,
                // a player looking straight ahead is pushed forward at length 2, and a negative
                // power pushes them backwards.
                p.setVelocity(p.getLocation().getDirection().multiply((Main.getConfiguration().getInt("settings.knockback-power"))));
            }
            // Cancelling keeps the block in place, but the damage and knockback above still apply.
            e.setCancelled(true);
            p.sendMessage(Utils.chat(ConfigUtil.getPrefix() + ConfigUtil.getWhitelistMSG()));
            return;
        }
    }

    @EventHandler
    public void onPlayerPlace(BlockPlaceEvent e) {
        Player p = e.getPlayer();
        final List<String> whitelisted = Main.getConfiguration().getStringList("whitelisted");
        if (whitelisted.contains(p.getName())) {

        }else {
            if (Main.getConfiguration().getBoolean("settings.hurt-player")) {
                p.damage(Main.getConfiguration().getInt("settings.hurt-power"));
            }
            if (Main.getConfiguration().getBoolean("settings.knockback")) {
                p.setVelocity(p.getLocation().getDirection().multiply((Main.getConfiguration().getInt("settings.knockback-power"))));
            }
            e.setCancelled(true);
            p.sendMessage(Utils.chat(ConfigUtil.getPrefix() + ConfigUtil.getWhitelistMSG()));
            return;
        }
    }

    @EventHandler
    public void onDamage(EntityDamageByEntityEvent e) {
        Entity p = e.getDamager();
        final List<String> whitelisted = Main.getConfiguration().getStringList("whitelisted");
        // The name check runs for any damager, mobs included; non-players are only filtered out
        // just below.
        if (whitelisted.contains(p.getName())) {

        }else {
            // A non-player damager leaves the event untouched, so only players are punished.
            if (!(p instanceof Player)){
            return;
            }
            if (Main.getConfiguration().getBoolean("settings.hurt-player")) {
                ((Player) p).damage(Main.getConfiguration().getInt("settings.hurt-power"));
            }
            if (Main.getConfiguration().getBoolean("settings.knockback")) {
                // setVelocity and sendMessage exist on Entity, so no cast is needed, and the check
                // above ensures this is a player.
                p.setVelocity(p.getLocation().getDirection().multiply((Main.getConfiguration().getInt("settings.knockback-power"))));
            }
            e.setCancelled(true);
            p.sendMessage(Utils.chat(ConfigUtil.getPrefix() + ConfigUtil.getWhitelistMSG()));
        }
    }

    @EventHandler
    public void onBlockInteract(PlayerInteractEvent e) {
        final Player p = e.getPlayer();
        final List<String> whitelist = Main.getConfiguration().getStringList("whitelisted");
        // Whitelisted players skip both the blocked-item check and the trample check.
        if (!whitelist.contains(p.getName())) {
            // Each entry is compared with the clicked block's Material enum name, so entries must
            // match it exactly, e.g. CHEST. If CHEST is listed twice, a click matches twice and
            // the player is damaged and messaged twice.
            for (String mats : Main.getConfiguration().getStringList("blocked-items")) {
                // Clicking air has no clicked block
                if (e.getClickedBlock() != null && e.getClickedBlock().getType().name().equals(mats)) {
                    if (Main.getConfiguration().getBoolean("settings.hurt-player")) {
                        p.damage(Main.getConfiguration().getInt("settings.hurt-power"));
                    }
                    if (Main.getConfiguration().getBoolean("settings.knockback")) {
                        p.setVelocity(p.getLocation().getDirection().multiply((Main.getConfiguration().getInt("settings.knockback-power"))));
                    }
                    e.setCancelled(true);
                    p.sendMessage(Utils.chat(ConfigUtil.getPrefix() + ConfigUtil.getWhitelistMSG()));
                }
            }
            // Trampling arrives as a PHYSICAL action on FARMLAND, and cancelling it leaves the
            // farmland intact. No knockback is applied in this case.
            if (Main.getConfiguration().getBoolean("settings.disable-crop-trample")) {
                if (e.getAction().equals(Action.PHYSICAL) && e.getClickedBlock().getType().equals(Material.FARMLAND) && e.getPlayer() != null) {
                    if (Main.getConfiguration().getBoolean("settings.hurt-player")) {
                        p.damage(Main.getConfiguration().getInt("settings.hurt-power"));
                    }
                    e.setCancelled(true);
                    p.sendMessage(Utils.chat(ConfigUtil.getPrefix() + "Please dont attempt to trample crops :("));
                }
            }
        }
    }
}
