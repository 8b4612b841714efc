// Server stand-in: plays a donkey dupe through the plug-in jar it is given.
package standin;

import java.io.File;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityPortalEnterEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.spigotmc.event.entity.EntityMountEvent;

public class Example {
    public abstract static class Mob implements Entity {
        public float fallDistance = 3;

        public void setFallDistance(float distance) {
            fallDistance = distance;
        }
    }

    public static class Rider extends Mob implements Player {
        private final String name;

        public Rider(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static class Donkey extends Mob implements ChestedHorse, Inventory {
        private final List<HumanEntity> viewers = new ArrayList<>();

        /**
         * The donkey is its own inventory here, unlike Bukkit's chested horses, whose getInventory
         * returns a separate inventory object.
         */
        public Inventory getInventory() {
            return this;
        }

        public List<HumanEntity> getViewers() {
            return viewers;
        }
    }

    public static void main(String[] args) throws Exception {
        Plugin plugin = JavaPlugin.load(new File(args[0]));
        plugin.onEnable();
        Rider rider = new Rider("Alex");
        Donkey donkey = new Donkey();
        Bukkit.callEvent(new EntityMountEvent(rider, donkey));
        donkey.getViewers().add(new Rider("Sam"));
        Bukkit.callEvent(new PlayerQuitEvent(rider));
        Bukkit.callEvent(new EntityPortalEnterEvent(donkey));
        Bukkit.disable(plugin);
    }
}
