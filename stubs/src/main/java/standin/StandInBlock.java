// Stand-in for a world's blocks: a type, and for a spawner the mob type it spawns. getState gives a snapshot
// that reaches the block on update.
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.EntityType;

public final class StandInBlock implements Block {
    private final StandInWorld world;
    private final int x;
    private final int y;
    private final int z;
    private Material type;
    private EntityType spawnedType;

    StandInBlock(StandInWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.type = y < 64 ? Material.STONE : Material.AIR;
    }

    @Override public Material getType() { return type; }
    @Override public World getWorld() { return world; }
    @Override public Location getLocation() { return new Location(world, x, y, z); }
    @Override public int getX() { return x; }
    @Override public int getY() { return y; }
    @Override public int getZ() { return z; }
    public EntityType getSpawnedType() { return spawnedType; }

    @Override
    public void setType(Material material) {
        type = material;
        if (material != Material.SPAWNER) spawnedType = null;
    }

    @Override
    public Block getRelative(BlockFace face) {
        return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
    }

    @Override
    public BlockState getState() {
        // Only a spawner gets a typed state in this stub, where Paper gives each tile block its
        // own state type.
        return type == Material.SPAWNER ? new SpawnerState() : new Snapshot();
    }

    /** A plain block's state. */
    private class Snapshot implements BlockState {
        final Material snapshotType = type;

        @Override public Block getBlock() { return StandInBlock.this; }
        @Override public Material getType() { return snapshotType; }
        @Override public boolean update() { return update(false); }

        @Override
        public boolean update(boolean force) {
            if (type != snapshotType && !force) return false;
            type = snapshotType;
            return true;
        }
    }

    /** A spawner's state: its mob type. */
    private final class SpawnerState extends Snapshot implements CreatureSpawner {
        private EntityType snapshotSpawned = spawnedType;

        @Override public EntityType getSpawnedType() { return snapshotSpawned; }
        @Override public void setSpawnedType(EntityType entityType) { snapshotSpawned = entityType; }

        @Override
        public boolean update(boolean force) {
            if (!super.update(force)) return false;
            spawnedType = snapshotSpawned;
            return true;
        }
    }

    /** Block data as written in text, such as minecraft:stone. */
    record Data(Material material) implements BlockData {
        @Override public Material getMaterial() { return material; }
        /**
         * The string never holds bracketed block states, unlike Bukkit, whose string includes
         * states such as facing.
         */
        @Override public String getAsString() { return "minecraft:" + material.name().toLowerCase(java.util.Locale.ROOT); }
        /**
         * The flag is ignored here, since this stub writes no states to hide.
         */
        @Override public String getAsString(boolean hideUnspecified) { return getAsString(); }
    }
}
