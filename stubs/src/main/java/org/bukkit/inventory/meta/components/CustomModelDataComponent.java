// Stand-in for the Paper API's org.bukkit.inventory.meta.components.CustomModelDataComponent: only what this plug-in and its libraries call.
package org.bukkit.inventory.meta.components;

import java.util.List;

public interface CustomModelDataComponent {
    List<String> getStrings();
    void setStrings(List<String> strings);
    List<Float> getFloats();
    void setFloats(List<Float> floats);
}
