/*
 * Drives the plugin end to end: each test writes plugins/wWhitelist/config.yml, builds a Server,
 * whose constructor enables the plugin, then sends it action lines through play and compares
 * everything printed to standard output. A Server player is an op only when its join line ends in
 * op, and a name that is not online acts as a non-player sender or entity. reconfigure swaps the
 * configuration under the running plugin, while the Server and the listeners it registered stay.
 */
package me.dayton.wWhitelist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The jobs, through the stand-in server as it loads the plugin; run in target/. */
class JobsTest {
    /**
     * JavaPlugin builds its config path as plugins/<name from plugin.yml>/config.yml, so this is
     * the file the plugin loads and saveDefaultConfig fills.
     */
    private static final Path CONFIG = Path.of("plugins", "wWhitelist", "config.yml");
    /**
     * Output of one penalised action by Alex: the velocity is the facing direction (0, 0, 1)
     * scaled by 2, the default knockback-power, and cancelled is printed by Server.call.
     */
    private static final String PENALTY = "Alex took 2.0 damage\nAlex velocity 0.0 0.0 2.0\n[Alex] W\ncancelled\n";
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void clean() throws Exception {
        // Removing both files makes each test start from the jar defaults with no whitelist.yml;
        // the folder itself stays.
        Files.deleteIfExists(CONFIG);
        Files.deleteIfExists(CONFIG.resolveSibling("whitelist.yml"));
        // Everything the plugin, its logger and the Server print lands in out.
        System.setOut(new PrintStream(out, true));
    }

    @AfterEach
    void restore() {
        System.setOut(console);
    }

    /** Short messages and these lines; other keys fall back to the defaults. */
    private void start(String... lines) throws Exception {
        // The file is written first because the Server constructor enables the plugin, and
        // saveDefaultConfig copies the defaults only when no file exists.
        writeConfig(lines);
        server = new Server();
    }

    private void writeConfig(String... lines) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, "messages: {prefix: '', whitelist-message: W, blacklist-message: B}\n" + String.join("\n", lines));
    }

    private void reconfigure(String... lines) throws Exception {
        writeConfig(lines);
        // Only the plugin's configuration object is replaced; the Server, its players and the
        // listeners from start stay.
        Main.getInstance().reloadConfig();
    }

    private String play(String... actions) {
        out.reset();
        for (String action : actions) {
            server.handle(action);
        }
        return out.toString();
    }

    @Test
    void startLogsAndWritesConfig() throws Exception {
        // No config is written here, so the plugin must create the file from the jar's defaults,
        // which the next assertion checks.
        new Server();
        assertEquals("[wWhitelist] Enabled!\n[wWhitelist] Thanks for downloading!\n"
                + "[wWhitelist] Add me on discord at: ExampleUser#0000\n", out.toString());
        assertTrue(Files.readString(CONFIG).contains("  knockback-power: 2\n"));
    }

    @Test
    void infoScreen() throws Exception {
        start();
        // Steve needs op, since a sender's hasPermission returns its op flag.
        play("join Steve op");
        assertEquals("[Steve] +====== wWhitelist Information ======+\n[Steve] Status: Enabled\n[Steve] Version: 2.1\n"
                + "[Steve] Author: ExampleAuthor\n[Steve] For help use: /ww help\n[Steve] \n", play("command Steve ww"));
        // console is not online, so the Server sends the command as an op sender that is no
        // player.
        assertTrue(play("command console ww").startsWith("[console] +====== wWhitelist Information"));
    }

    @Test
    void helpScreen() throws Exception {
        start();
        play("join Steve op");
        assertEquals("[Steve] +====== wWhitelist Help ======+\n[Steve] /ww reload > Reloads configuration\n"
                + "[Steve] /ww add <player> > Adds player to whitelist\n[Steve] \n", play("command Steve ww help"));
    }

    @Test
    void reloadRereadsConfigForEveryListener() throws Exception {
        start();
        play("join Steve op");
        // Written without reloading, so only the reload command can make the plugin see it.
        writeConfig("whitelisted: [Steve]");
        assertEquals("[Steve] Configuration file reloaded!\n[Steve] \n", play("command Steve ww reload"));
        assertEquals("", play("break Steve STONE", "place Steve DIRT", "hit Steve Alex"));
        writeConfig();
        play("command Steve ww reload");
        assertTrue(play("place Steve DIRT").endsWith("cancelled\n"));
    }

    @Test
    void addWritesWhitelistFileAndNeedsPermission() throws Exception {
        start();
        // al finds Alex through getPlayer's case-insensitive prefix match; Bob never joined.
        String add = play("join Steve op", "join Alex", "command Steve ww add al", "command Steve ww add Bob");
        assertTrue(add.contains("[Steve] Alex Added to whitelist!\n"));
        assertTrue(add.endsWith("[Steve] Player Bob not found\n"));
        // Entries are keyed by UUID, and Server entities derive theirs from the name, so the test
        // can compute it.
        assertTrue(Files.readString(CONFIG.resolveSibling("whitelist.yml"))
                .contains("Whitelist:\n  " + UUID.nameUUIDFromBytes("Alex".getBytes()) + ":\n    Name: Alex\n"));
        assertEquals("[Alex] Permission denied\n", play("command Alex ww"));
    }

    @Test
    void joinKicksBlacklistedAndSetsPickup() throws Exception {
        start("whitelisted: [Steve]", "blacklisted: [Griefer]");
        // The kick runs the quit event inside the join handling, which then carries on, so the
        // quit lines come before pickup and W.
        assertEquals("Griefer was kicked: B\nquit message hidden\nGriefer can pick up items: false\n[Griefer] W\n"
                + "join message hidden\n", play("join Griefer"));
        assertEquals("Steve can pick up items: true\njoin message: Steve joined the game\n", play("join Steve"));
        assertEquals("Alex can pick up items: false\n[Alex] W\njoin message: Alex joined the game\n", play("join Alex"));
        reconfigure("settings: {disable-pickup: false}");
        assertTrue(play("join Bob").startsWith("Bob can pick up items: true"));
    }

    @Test
    void quitHidesOnlyBlacklistedMessage() throws Exception {
        start();
        play("join Steve", "join Griefer");
        // Blacklisted only after joining, so Griefer is not kicked and the blacklist is first met
        // at quit.
        reconfigure("blacklisted: [Griefer]");
        assertEquals("quit message hidden\nquit message: Steve left the game\n", play("quit Griefer", "quit Steve"));
    }

    @Test
    void breakAndPlacePenaliseOthers() throws Exception {
        start("whitelisted: [Steve]");
        play("join Steve", "join Alex");
        assertEquals(PENALTY + PENALTY, play("break Alex STONE", "place Alex DIRT"));
        assertEquals("", play("break Steve STONE", "place Steve DIRT"));
        reconfigure("settings: {hurt-player: false, knockback: false}");
        assertEquals("[Alex] W\ncancelled\n", play("break Alex STONE"));
    }

    @Test
    void hitByPlayerOnlyIsPenalised() throws Exception {
        start();
        assertTrue(play("join Alex", "hit Alex Zombie").endsWith(PENALTY));
        // Zombie is not online, so the damager is an Entity, not a Player.
        assertEquals("", play("hit Zombie Alex"));
    }

    @Test
    void clickOnBlockedItemOnly() throws Exception {
        start();
        assertTrue(play("join Alex", "click Alex CHEST").endsWith(PENALTY));
        assertEquals("", play("click Alex STONE", "click Alex AIR"));
    }

    @Test
    void trampleStoppedWhileDisabled() throws Exception {
        start();
        // Trampling farmland hurts but gives no knockback and has its own message.
        assertTrue(play("join Alex", "step Alex FARMLAND")
                .endsWith("Alex took 2.0 damage\n[Alex] Please dont attempt to trample crops :(\ncancelled\n"));
        reconfigure("settings: {disable-crop-trample: false}");
        assertEquals("", play("step Alex FARMLAND"));
    }
}
