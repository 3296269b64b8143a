// Stand-in for the Bukkit API.
package org.bukkit.command;

public class CommandSender {
    private final String name;
    private final boolean op;

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    /** As the player reads it: colour codes left out. */
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message.replaceAll("\u00a7.", ""));
    }

    /** Ops hold every permission, as ww.* (default: op) asks. */
    public boolean hasPermission(String permission) {
        return op;
    }
}
