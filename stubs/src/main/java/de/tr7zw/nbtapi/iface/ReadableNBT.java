// Stand-in for NBT-API's de.tr7zw.nbtapi.iface.ReadableNBT: only the members this plug-in calls.
package de.tr7zw.nbtapi.iface;

/**
 * A read view of one NBT compound. toString() gives the compound as SNBT text.
 */
public interface ReadableNBT {

    /** Whether the compound holds a tag under this key. */
    boolean hasTag(String key);

    /** The nested compound under this key, or null when there is none. */
    ReadableNBT getCompound(String key);

    /**
     * The list of compounds under this key, or null when there is none. The element type is a
     * wildcard so ReadWriteNBT can narrow it to ReadWriteNBTCompoundList.
     */
    ReadableNBTList<? extends ReadableNBT> getCompoundList(String key);

    /** The int array under this key, or null when there is none. */
    int[] getIntArray(String key);
}
