// API stand-in.
package org.spigotmc.event.entity;

import org.bukkit.entity.Entity;

/**
 * Unlike Spigot, it keeps no dismounted entity.
 */
public class EntityDismountEvent {
    private final Entity rider;

    public EntityDismountEvent(Entity rider) {
        this.rider = rider;
    }

    public Entity getEntity() {
        return rider;
    }
}
