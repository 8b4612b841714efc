package me.syn.add;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.spigotmc.event.entity.EntityMountEvent;

/**
 * Class to handle list of riders on animals
 */
class RiderList {

    private AntiDupe plugin;
    /**
     * Holds at most one mount event per player; adding again replaces the earlier event.
     */
    private HashMap<Player, EntityMountEvent> plist;

    public RiderList(AntiDupe plugin) {
        this.plugin = plugin;
        plist = new HashMap<>();
    }

    /** Add a rider to the list */
    void add(Player p, EntityMountEvent e) {
        plist.put(p, e);
    }

    /** Remove a rider from the list */
    void remove(Player p) {
        plist.remove(p);
    }

    /** Get an entry by Player */
    EntityMountEvent get(Player p) {
        // Returns null when the player has no entry.
        return plist.get(p);
    }

    /** Check if list contains player's mounting event */
    boolean contains(Player p) {
        return plist.containsKey(p);
    }
}
