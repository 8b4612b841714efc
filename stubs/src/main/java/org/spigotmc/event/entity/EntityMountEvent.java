// API stand-in.
package org.spigotmc.event.entity;

import org.bukkit.entity.Entity;

/**
 * Unlike Spigot, it extends no event class and cannot be cancelled.
 */
public class EntityMountEvent {
    private final Entity rider;
    private final Entity mount;

    public EntityMountEvent(Entity rider, Entity mount) {
        this.rider = rider;
        this.mount = mount;
    }

    public Entity getEntity() {
        return rider;
    }

    public Entity getMount() {
        return mount;
    }
}
