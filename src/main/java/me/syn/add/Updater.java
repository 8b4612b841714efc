/*
 * Works out, while the plugin is being built, one status line about whether a newer release
 * exists, and logs it later. The constructor checks the config key allowINetAccess, which defaults
 * to false. Only when it is true does checkUpdates fetch the latest version name from the Spiget
 * API and compare it with the plugin's VERSION. logUpdateMessage prints whatever message is set at
 * that point.
 */
package me.syn.add;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.bukkit.Bukkit;

/**
 * Spigot update checker
 */
public class Updater {
    private AntiDupe plugin;
    private String updateMessage = "AntiDonkeyDupe did not check for updates."; // Start message

    private static final String USER_AGENT = "ADD-Updater";
    private static final String UNCHECKED_ALLOW = "Updates were not checked: internet access permission not granted.";
    private static final String UNCHECKED_ERROR = "Updates were not checked: an error occurred in the request.";
    private static final String UPDATE_AVAILABLE = "An AntiDonkeyDupe update is available!";
    private static final String UP_TO_DATE = "You have the latest version of AntiDonkeyDupe";

    protected Updater(AntiDupe plugin) {
        this.plugin = plugin;
        if (!this.plugin.getConfig().getBoolean("allowINetAccess", false)) {
            updateMessage = UNCHECKED_ALLOW;
        } else {
            checkUpdates();
        }
    }

    /** Connect to REST API and check if versions match up */
    private void checkUpdates() {
        // Make http connection to Spiget API and retrieve the latest AntiDonkeyDupe version name
        String latestVersionString; // Online version string
        try {
            // The base URL comes from the config key spigetApi, or defaults to the public Spiget
            // host, and the resource path is appended to it.
            URL url = new URL(plugin.getConfig().getString("spigetApi", "https://api.spiget.org") + "/v2/resources/77700/versions/latest");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // These 5000 ms timeouts limit how long plugin construction can block on this request.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.addRequestProperty("User-Agent", USER_AGENT); // Identify the client
            JsonObject jsonResponse = new JsonParser().parse(new InputStreamReader(conn.getInputStream()))
                    .getAsJsonObject(); // Parse into JSON object
            latestVersionString = jsonResponse.get("name").getAsString(); // Get name of version tag (not id number)
        } catch (Exception e) {
            updateMessage = UNCHECKED_ERROR;
            return;
        }

        // Check version
        String[] pluginVer = plugin.VERSION.split("\\.");
        String[] latestVer = latestVersionString.split("\\.");
        try {
            // Dotted parts are compared as integers up to the shorter length, and the first part
            // that differs decides. For example, 0.4 against 0.10 gives 4 < 10, so an update is
            // available.
            for (int i = 0; i < Math.min(pluginVer.length, latestVer.length); i++) {
                if (Integer.valueOf(pluginVer[i]) < Integer.valueOf(latestVer[i])) {
                    // Update available
                    updateMessage = UPDATE_AVAILABLE;
                    return;
                }
                if (Integer.valueOf(pluginVer[i]) > Integer.valueOf(latestVer[i])) {
                    // Installed version is newer
                    updateMessage = UP_TO_DATE;
                    return;
                }
            }
        } catch (NumberFormatException e) {
            updateMessage = UNCHECKED_ERROR;
            return;
        }

        // All shared parts are equal, so the longer string counts as newer. 0.4 against 0.4.1
        // reports an update, and 0.4 against 0.4 reports up to date.
        if (latestVer.length > pluginVer.length) {
            updateMessage = UPDATE_AVAILABLE;
        } else {
            // No update
            updateMessage = UP_TO_DATE;
        }
    }

    /** Log AntiDonkeyDupe update status */
    public void logUpdateMessage() {
        Bukkit.getLogger().info("[ADD] " + updateMessage);
    }
}
