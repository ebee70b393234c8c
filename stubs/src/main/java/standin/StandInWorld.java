// Stand-in for a server world: its entities and blocks, items dropped on the ground, and particles, sounds,
// effects and explosions written to the log (nothing more happens).
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps spawned entities in a list and creates each block lazily, once per "x,y,z" key.
 */
public final class StandInWorld implements World {
    private final StandInServer server;
    private final String name;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<String, StandInBlock> blocks = new HashMap<>();

    StandInWorld(StandInServer server, String name) {
        this.server = server;
        this.name = name;
    }

    @Override public String getName() { return name; }
    /**
     * Always 0,64,0, unlike Bukkit, which returns the world's set spawn point.
     */
    @Override public Location getSpawnLocation() { return new Location(this, 0, 64, 0); }

    @Override
    public List<Entity> getEntities() {
        entities.removeIf(e -> EntityState.of(e).removed);
        return new ArrayList<>(entities);
    }

    void add(Entity entity) {
        entities.add(entity);
    }

    void forget(Entity entity) {
        entities.remove(entity);
    }

    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        Location at = location.clone();
        at.setWorld(this);
        Entity entity = EntityState.create(new EntityState(server, type, at, java.util.UUID.randomUUID()));
        add(entity);
        return entity;
    }

    @Override
    public Item dropItem(Location location, ItemStack item) {
        Item drop = (Item) spawnEntity(location, EntityType.ITEM);
        drop.setItemStack(item.clone());
        server.log("[" + name + "] dropped " + item + " at " + Math.round(location.getX()) + "," + Math.round(location.getY()) + ","
            + Math.round(location.getZ()) + " (item #" + EntityState.of(drop).id + ")");
        return drop;
    }

    @Override
    public Item dropItemNaturally(Location location, ItemStack item) {
        // No random offset here, unlike Bukkit, which scatters the drop around the location.
        return dropItem(location, item);
    }

    @Override
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ) {
        spawnParticle(particle, location, count, offsetX, offsetY, offsetZ, 1.0);
    }

    @Override
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
        server.log("[" + name + "] particle " + particle + " x" + count);
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        server.log("[" + name + "] sound " + sound.getKey() + " volume " + volume + " pitch " + pitch);
    }

    @Override
    public void playEffect(Location location, Effect effect, int data) {
        server.log("[" + name + "] effect " + effect);
    }

    @Override
    public boolean createExplosion(Location location, float power) {
        server.log("[" + name + "] explosion of power " + power);
        // Always true and breaks nothing, whereas Bukkit returns false when the explosion is
        // cancelled.
        return true;
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z, k -> new StandInBlock(this, x, y, z));
    }

    @Override
    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }
}
