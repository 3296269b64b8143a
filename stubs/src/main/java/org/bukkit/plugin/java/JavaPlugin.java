// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
    private final Map<String, Object> description = Bukkit.getServer().getDescription();
    private final File dataFolder = new File("plugins", (String) description.get("name"));
    private final File configFile = new File(dataFolder, "config.yml");
    private final Map<String, Command> commands = new HashMap<>();
    private final Logger logger = new Logger(dataFolder.getName(), null) {
        @Override
        public void log(LogRecord record) {
            System.out.println("[" + getName() + "] " + record.getMessage());
        }
    };
    private FileConfiguration config;

    @SuppressWarnings("unchecked")
    public JavaPlugin() {
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((name, command) -> commands.put(name, new Command(name, command.get("usage"))));
    }

    public void onEnable() {
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** Loaded on first use, with the jar's config.yml as defaults. */
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(configFile);
        // A jar without config.yml throws here, where Bukkit skips the defaults.
        config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(
                getClass().getClassLoader().getResourceAsStream("config.yml"))));
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        try {
            // Bukkit's saveDefaultConfig creates missing folders; this copy throws when the data
            // folder is absent.
            if (!configFile.exists()) {
                Files.copy(getClass().getClassLoader().getResourceAsStream("config.yml"), configFile.toPath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Logger getLogger() {
        return logger;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public Server getServer() {
        return Bukkit.getServer();
    }
}
