// API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Unlike Bukkit, it extends no event class and stores no Location.
 */
public class EntityPortalEnterEvent {
    private final Entity entity;

    public EntityPortalEnterEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }
}
