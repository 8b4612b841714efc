// Server API stand-in, with the server's plug-in loader.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private static File folder;
    private final File config = new File(folder, "config.yml");

    // Takes a jar or classes folder; the data folder lies beside it.
    public static Plugin load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, JavaPlugin.class.getClassLoader());
        Map<String, String> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
        folder = new File(jar.getAbsoluteFile().getParent(), description.get("name"));
        return (Plugin) loader.loadClass(description.get("main")).newInstance();
    }

    public void saveDefaultConfig() {
        if (!config.exists()) {
            config.getParentFile().mkdirs();
            try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
                Files.copy(in, config.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public FileConfiguration getConfig() {
        // Reads the file on every call and throws if it is missing, while Bukkit caches the config
        // and loads a missing file as empty.
        try (Reader in = Files.newBufferedReader(config.toPath())) {
            return new FileConfiguration(new Yaml().load(in));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
