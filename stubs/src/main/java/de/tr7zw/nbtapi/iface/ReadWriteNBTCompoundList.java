// Stand-in for NBT-API's de.tr7zw.nbtapi.iface.ReadWriteNBTCompoundList: only the members this plug-in calls.
package de.tr7zw.nbtapi.iface;

/**
 * A list of compounds whose elements are writable views.
 */
public interface ReadWriteNBTCompoundList extends ReadableNBTList<ReadWriteNBT> {
}
