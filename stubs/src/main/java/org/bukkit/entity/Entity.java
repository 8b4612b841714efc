// API stand-in.
package org.bukkit.entity;

public interface Entity {
    void setFallDistance(float distance);
}
