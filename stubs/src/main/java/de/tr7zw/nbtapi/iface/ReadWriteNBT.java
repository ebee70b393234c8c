// Stand-in for NBT-API's de.tr7zw.nbtapi.iface.ReadWriteNBT: only the members this plug-in calls.
package de.tr7zw.nbtapi.iface;

/**
 * A writable view of one NBT compound; changes are written back to where it came from.
 */
public interface ReadWriteNBT extends ReadableNBT {

    @Override
    ReadWriteNBT getCompound(String key);

    @Override
    ReadWriteNBTCompoundList getCompoundList(String key);

    /**
     * Merges the other compound into this one as Minecraft does: nested compounds are merged
     * recursively, every other tag replaces the one under the same key.
     */
    void mergeCompound(ReadableNBT other);
}
