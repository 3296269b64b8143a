/*
 * Plugin entry point. It stores itself in a static field that commands, listeners and ConfigUtil
 * reach through getInstance. It registers the ww command and three listeners, then saves
 * config.yml with its defaults. It also keeps a separate whitelist.yml, loaded when the plugin
 * object is built and saved each time setWhitelist adds a player.
 */
package me.dayton.wWhitelist;

import java.io.File;
import java.io.IOException;

import me.dayton.wWhitelist.Commands.HelpCMD;
import me.dayton.wWhitelist.Config.Config;
import me.dayton.wWhitelist.Listeners.playerBlocked;
import me.dayton.wWhitelist.Listeners.playerJoin;
import me.dayton.wWhitelist.Listeners.playerQuit;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {


    private File file = new File(getDataFolder(), "whitelist.yml");
    /**
     * If whitelist.yml does not exist yet, this yields an empty configuration, and the first save
     * creates the file.
     */
    public YamlConfiguration whitelist = YamlConfiguration.loadConfiguration(file);

    private static Main instance;

    public void onEnable() {
        // Set first, because getConfiguration and getInstance return nothing usable until this
        // runs.
        instance = this;

        getLogger().info("Enabled!");
        getLogger().info("Thanks for downloading!");
        getLogger().info("Add me on discord at: ExampleUser#0000");

        loadCommands();
        loadListeners();

        Config c = new Config(this);
        c.createConfig();
        // With copyDefaults on, saveConfig also writes default keys missing from the file, so keys
        // such as settings.hurt-power are present after the first start.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    private void loadCommands() {
      getCommand("ww").setExecutor(new HelpCMD());
    }

    public void saveWhitelistFile() {
        try {
            whitelist.save(file);
        } catch (IOException e) {
            // A failed save is only printed, and the entry stays in memory until a later save
            // succeeds.
            e.printStackTrace();
        }
    }

    public void setWhitelist(Player targetPlayer) {
        // Keying by UUID means re-adding a player who changed name overwrites the same
        // Whitelist.<uuid>.Name node instead of adding a second one.
        whitelist.set("Whitelist." + targetPlayer.getUniqueId() + ".Name", targetPlayer.getName());
        saveWhitelistFile();
    }
    private void loadListeners() {
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new playerJoin(), this);
        pm.registerEvents(new playerQuit(), this);
        pm.registerEvents(new playerBlocked(), this);
    }

    public static FileConfiguration getConfiguration() {
        return Main.getInstance().getConfig();
    }

    public static Main getInstance() {
        return instance;
    }
}
