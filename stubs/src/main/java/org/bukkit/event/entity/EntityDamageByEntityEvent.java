// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/**
 * Unlike Bukkit's, holds no victim or damage.
 */
public class EntityDamageByEntityEvent extends Event {
    private final Entity damager;

    public EntityDamageByEntityEvent(Entity damager) {
        super(null);
        this.damager = damager;
    }

    public Entity getDamager() {
        return damager;
    }
}
