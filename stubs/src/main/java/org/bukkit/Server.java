// Stand-in for a Minecraft server: enables the plugin of plugin.yml, then plays stdin's actions (README).
package org.bukkit;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Object> description;
    private final JavaPlugin plugin;

    public Server() throws ReflectiveOperationException {
        Bukkit.server = this;
        description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop");) {
            server.handle(line);
        }
    }

    public Map<String, Object> getDescription() {
        return description;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** An online player: the exact name, else the first whose name starts with it, case ignored. */
    public Player getPlayer(String name) {
        if (players.containsKey(name)) {
            return players.get(name);
        }
        return players.values().stream().filter(p -> p.getName().toLowerCase().startsWith(name.toLowerCase())).findFirst().orElse(null);
    }

    /**
     * Unlike Bukkit's Server, this plays test actions: the first word picks the action, the second
     * names the player, and shorter lines do nothing.
     */
    public void handle(String line) {
        String[] words = line.trim().split(" +");
        if (words.length < 2) {
            return;
        }
        Player player = players.get(words[1]);
        switch (words[0]) {
            case "join" -> join(new Player(words[1], line.endsWith(" op")));
            case "quit" -> quit(player);
            // A name that is not online sends the command as an op sender that is no player.
            case "command" -> plugin.getCommand(words[2]).execute(player != null ? player : new CommandSender(words[1], true),
                    words[2], Arrays.copyOfRange(words, 3, words.length));
            case "break" -> call(new BlockBreakEvent(player));
            case "place" -> call(new BlockPlaceEvent(player));
            case "click" -> call(words[2].equals("AIR") ? new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null)
                    : new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, new Block(Material.valueOf(words[2]))));
            case "step" -> call(new PlayerInteractEvent(player, Action.PHYSICAL, new Block(Material.valueOf(words[2]))));
            // A name that is not online hits as an entity that is no player.
            case "hit" -> call(new EntityDamageByEntityEvent(player != null ? player : new Entity(words[1], false)));
        }
    }

    private void call(Event event) {
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            System.out.println("cancelled");
        }
    }

    private void join(Player player) {
        players.put(player.getName(), player);
        PlayerJoinEvent join = new PlayerJoinEvent(player);
        pluginManager.callEvent(join);
        System.out.println(join.getJoinMessage() == null ? "join message hidden" : "join message: " + join.getJoinMessage());
    }

    public void quit(Player player) {
        PlayerQuitEvent quit = new PlayerQuitEvent(player);
        pluginManager.callEvent(quit);
        System.out.println(quit.getQuitMessage() == null ? "quit message hidden" : "quit message: " + quit.getQuitMessage());
        players.remove(player.getName());
    }
}
