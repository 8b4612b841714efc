package me.syn.add;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * AntiDonkeyDupe
 *
 * Plugin meant to stop the "donkey dupe".
 */
public class AntiDupe extends JavaPlugin {
    protected final String VERSION = "0.4";

    private Updater updater;
    protected RiderList riderList;

    /**
     * Order matters: the default config must be saved before Updater reads allowINetAccess from
     * it.
     */
    public AntiDupe() {
        saveDefaultConfig(); // Save config
        updater = new Updater(this); // Init updater
        riderList = new RiderList(this); // Init list
    }

    @Override
    public void onEnable() {
        updater.logUpdateMessage();
        Bukkit.getPluginManager().registerEvents(new Listeners(this), this);
    }

    @Override
    public void onDisable() {
    }
}
