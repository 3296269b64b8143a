package me.dayton.wWhitelist.Config;

import me.dayton.wWhitelist.Main;

public class Config {
	
	private final Main plugin;
	
	public Config(Main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Creates the data folder and writes the default config.yml from the jar; an existing one is kept.
	 */
	public void createConfig() {
		plugin.getDataFolder().mkdirs();
		plugin.saveDefaultConfig();
	}
}
