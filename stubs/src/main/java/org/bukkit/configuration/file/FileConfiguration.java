// Server API stand-in: a config file's top-level keys.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;

public class FileConfiguration {
    /**
     * Dotted paths are flat keys here, not nested sections as in Bukkit.
     */
    private final Map<?, ?> values;

    public FileConfiguration(Map<?, ?> values) {
        this.values = values == null ? new HashMap<>() : values;
    }

    public boolean getBoolean(String path, boolean def) {
        return values.get(path) instanceof Boolean ? (Boolean) values.get(path) : def;
    }

    public String getString(String path, String def) {
        return values.get(path) == null ? def : values.get(path).toString();
    }
}
