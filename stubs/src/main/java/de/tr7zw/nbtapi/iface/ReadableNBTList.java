// Stand-in for NBT-API's de.tr7zw.nbtapi.iface.ReadableNBTList: only the members this plug-in calls.
package de.tr7zw.nbtapi.iface;

/**
 * A read view of one NBT list. toString() gives the list as SNBT text.
 */
public interface ReadableNBTList<T> {

    int size();

    T get(int index);
}
