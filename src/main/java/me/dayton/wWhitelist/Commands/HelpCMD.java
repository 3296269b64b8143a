/*
 * Handles the ww command, and every branch needs the ww.* permission. With no arguments it prints
 * plugin status. With one argument it prints help or reloads the plugin config. With two ("add
 * <player>") it records an online player in the whitelist file that Main keeps. Messages start
 * with the configurable prefix from ConfigUtil, and their & colour codes are translated by
 * Utils.chat.
 */
package me.dayton.wWhitelist.Commands;

import me.dayton.wWhitelist.Config.ConfigUtil;
import me.dayton.wWhitelist.Main;
import me.dayton.wWhitelist.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HelpCMD implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
       final CommandSender p = sender;

        // The name check lets this executor ignore any other command it might be bound to, though
        // Main binds it only to ww.
        if (cmd.getName().equalsIgnoreCase("ww")) {
            // A sender without ww.* gets only the denial message, whatever arguments were given.
            if (sender.hasPermission("ww.*")) {
                if (args.length == 0) {
                    p.sendMessage(Utils.chat("&8+&7====== &bwWhitelist Information &7======&8+"));
                    p.sendMessage(Utils.chat("&7Status&8: &aEnabled"));
                    p.sendMessage(Utils.chat("&7Version&8: &72.1"));
                    p.sendMessage(Utils.chat("&7Author&8: &7ExampleAuthor"));
                    p.sendMessage(Utils.chat("&7For help use&8: &7/ww help"));
                    p.sendMessage("");
                } else if (args.length == 1) {
                    // The help and reload checks are separate ifs, so a single argument that is
                    // neither word prints nothing at all.
                    if (args[0].equalsIgnoreCase("help")) {
                        p.sendMessage(Utils.chat("&8+&7====== &bwWhitelist Help &7======&8+"));
                        p.sendMessage(Utils.chat("&8/&bww reload &8> &7Reloads configuration"));
                        p.sendMessage(Utils.chat("&8/&bww add &8<&bplayer&8> > &7Adds player to whitelist"));
                        p.sendMessage("");
                    }

                    if (args[0].equalsIgnoreCase("reload")) {
                        // reloadConfig rereads config.yml, and ConfigUtil and the listeners query
                        // the config on every call, so new values apply at once.
                        Main.getInstance().reloadConfig();
                        p.sendMessage(Utils.chat(ConfigUtil.getPrefix() + "&aConfiguration file reloaded!"));
                        p.sendMessage("");
                    }
                } else if (args.length == 2) {
                    if (args[0].equalsIgnoreCase("add")) {
                        final String playerName = args[1];
                        // Only online players can be found here, so an offline name lands in the
                        // not-found branch.
                        Player targetPlayer = Bukkit.getServer().getPlayer(playerName);
                        if (targetPlayer == null) {
                            p.sendMessage(Utils.chat(ConfigUtil.getPrefix() + "&cPlayer &7" + args[1] + " &cnot found"));
                        } else {
                            p.sendMessage(Utils.chat(ConfigUtil.getPrefix() + targetPlayer.getName() + "&a Added to whitelist!"));
                            p.sendMessage(Utils.chat("&8+&7=================================&8+"));
                            p.sendMessage(Utils.chat("     &7This feature is &cNOT &7yet supported"));
                            p.sendMessage(Utils.chat("&8+&7=================================&8+"));
                            p.sendMessage("");
                            // The entry goes to whitelist.yml, keyed by UUID. It does not go to
                            // the whitelisted list in config.yml, which is the list the listeners
                            // read.
                            Main.getInstance().setWhitelist(targetPlayer);
                        }
                    }
                }
            } else {
                p.sendMessage(Utils.chat(ConfigUtil.getPrefix() + "&cPermission denied"));
            }
        }
        // Because this always returns true, Bukkit never shows the command's usage text, even for
        // unrecognised arguments.
        return true;
    }
}
