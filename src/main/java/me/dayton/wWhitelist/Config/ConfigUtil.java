/*
 * Reads the strings under messages.* from the plugin config afresh on each call and returns them
 * with & colour codes translated.
 */
package me.dayton.wWhitelist.Config;

import me.dayton.wWhitelist.Main;
import me.dayton.wWhitelist.Utils;

public class ConfigUtil {
	
	public static String getPrefix() {
		return Utils.chat(Main.getConfiguration().getString("messages.prefix"));
	}
	public static String getWhitelistMSG() {
		return Utils.chat(Main.getConfiguration().getString("messages.whitelist-message"));
	}
	public static String getBlacklistMSG() {
		return Utils.chat(Main.getConfiguration().getString("messages.blacklist-message"));
	}
}
