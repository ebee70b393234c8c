// Stand-in for the Paper API's org.bukkit.entity.Entity: only the members this plug-in calls.
package org.bukkit.entity;

import java.util.UUID;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.util.TriState;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.persistence.PersistentDataHolder;

/**
 * Any entity in a world. The stand-in server backs every entity interface with one generic
 * handler that keeps properties by name, so each getter reads back what its setter stored.
 */
public interface Entity extends CommandSender, PersistentDataHolder {

    EntityType getType();

    UUID getUniqueId();

    Location getLocation();

    World getWorld();

    /** Removes the entity from its world. */
    void remove();

    /** The custom name, or null when the entity has none. */
    Component customName();

    void customName(Component customName);

    /** The custom name as legacy text, or null when the entity has none. */
    String getCustomName();

    void setCustomName(String name);

    boolean isCustomNameVisible();

    void setCustomNameVisible(boolean customNameVisible);

    boolean isGlowing();

    void setGlowing(boolean glowing);

    boolean isSilent();

    void setSilent(boolean silent);

    boolean isInvulnerable();

    void setInvulnerable(boolean invulnerable);

    boolean hasGravity();

    void setGravity(boolean gravity);

    /** True when the entity is fully frozen (powder snow). */
    boolean isFrozen();

    int getFreezeTicks();

    void setFreezeTicks(int freezeTicks);

    /** NOT_SET lets fire show only while burning; TRUE always shows it. */
    TriState getVisualFire();

    void setVisualFire(TriState fire);
}
