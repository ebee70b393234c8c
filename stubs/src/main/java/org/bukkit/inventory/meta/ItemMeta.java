// Stand-in for the Paper API's org.bukkit.inventory.meta.ItemMeta: only what this plug-in and its libraries call.
package org.bukkit.inventory.meta;

import java.util.List;
import net.kyori.adventure.text.Component;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.meta.components.CustomModelDataComponent;
import org.bukkit.persistence.PersistentDataHolder;

public interface ItemMeta extends PersistentDataHolder, Cloneable {
    boolean hasCustomName();
    Component customName();
    void customName(Component name);
    boolean hasLore();
    List<Component> lore();
    void lore(List<? extends Component> lore);
    boolean hasCustomModelDataComponent();
    CustomModelDataComponent getCustomModelDataComponent();
    void setCustomModelDataComponent(CustomModelDataComponent component);
    boolean hasItemModel();
    NamespacedKey getItemModel();
    void setItemModel(NamespacedKey itemModel);
    ItemMeta clone();
}
