/*
 * Turns & colour codes into Minecraft chat colours, e.g. &a into green.
 */
package me.dayton.wWhitelist;

import net.md_5.bungee.api.ChatColor;

public class Utils {
    public static String chat(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }
}
