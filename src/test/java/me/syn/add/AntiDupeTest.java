package me.syn.add;

import static org.junit.Assert.*;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.logging.*;

import org.bukkit.Bukkit;
import org.bukkit.event.entity.EntityPortalEnterEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;
import org.spigotmc.event.entity.*;

import com.sun.net.httpserver.HttpServer;

import standin.*;
import standin.Example.*;

public class AntiDupeTest {
    private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private static final StreamHandler handler = new StreamHandler(out, new SimpleFormatter());
    private final File config = new File("target/AntiDonkeyDupe/config.yml");

    static {
        Bukkit.getLogger().addHandler(handler);
    }

    /**
     * Flushes first, since StreamHandler buffers records, then resets so the next call returns
     * only newer output.
     */
    private String log() {
        handler.flush();
        String log = out.toString();
        out.reset();
        return log;
    }

    private String runExample() throws Exception {
        log();
        Example.main(new String[] {"target/classes"});
        return log();
    }

    private String runExample(int spigetPort) throws Exception {
        Files.write(config.toPath(), ("allowINetAccess: true\nspigetApi: http://127.0.0.1:" + spigetPort).getBytes());
        return runExample();
    }

    @Test
    public void exampleRun() throws Exception {
        config.delete();
        String log = runExample();
        // Without a config file the plug-in writes this default.
        assertEquals("allowINetAccess: false\n", new String(Files.readAllBytes(config.toPath())));
        assertTrue(log.contains("Chested Horse: Alex, Sam"));
        assertTrue(log.contains("through a portal!"));
        // An empty file must count as not granting access.
        Files.write(config.toPath(), "".getBytes());
        assertTrue(runExample().contains("[ADD] Updates were not checked: internet access permission not granted."));
    }

    @Test
    public void noWarningUnlessTrackedViewedOrChested() throws Exception {
        config.delete();
        Plugin plugin = JavaPlugin.load(new File("target/classes"));
        plugin.onEnable();
        Rider rider = new Rider("rider");
        Donkey donkey = new Donkey();
        log();
        Bukkit.callEvent(new EntityMountEvent(rider, donkey));
        Bukkit.callEvent(new PlayerQuitEvent(rider));
        donkey.getViewers().add(rider);
        Bukkit.callEvent(new EntityDismountEvent(rider));
        Bukkit.callEvent(new EntityMountEvent(donkey, donkey));
        Bukkit.callEvent(new EntityMountEvent(rider, new Rider("mount")));
        Bukkit.callEvent(new PlayerQuitEvent(rider));
        Bukkit.callEvent(new EntityPortalEnterEvent(rider));
        assertEquals("", log());
        Bukkit.callEvent(new EntityPortalEnterEvent(donkey));
        Bukkit.disable(plugin);
        // Mob starts with fall distance 3, so 0 shows the plug-in reset it while handling the
        // donkey's portal entry or its disable.
        assertEquals(0, donkey.fallDistance, 0);
    }

    @Test(timeout = 60000)
    public void updateCheck() throws Exception {
        // Pairs of the latest version name served for resource 77700 and text the log must
        // contain, e.g. 0.4.1 must count as an update while 0.3.9 must not.
        String[] cases = {"77700=0.5", "update is", "77700=0.4", "latest", "77700=0.4.1", "update is",
            "77700=0.3.9", "latest", "77700=0.5-beta", "error"};
        // The config is written before any run creates the data folder, in case this test runs
        // first.
        config.getParentFile().mkdirs();
        for (int i = 0; i < cases.length; i += 2) {
            HttpServer spiget = Spiget.start(cases[i]);
            assertTrue(cases[i], runExample(spiget.getAddress().getPort()).contains(cases[i + 1]));
            spiget.stop(0);
        }
        // Listens without ever answering, so the check must fail on its own; the test timeout caps
        // that wait.
        try (ServerSocket silent = new ServerSocket(0)) {
            assertTrue(runExample(silent.getLocalPort()).contains("error"));
        }
    }
}
