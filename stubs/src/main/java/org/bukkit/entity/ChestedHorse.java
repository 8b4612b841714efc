// API stand-in.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

/**
 * Extends Entity directly, unlike Bukkit's ChestedHorse, which extends AbstractHorse.
 */
public interface ChestedHorse extends Entity {
    Inventory getInventory();
}
