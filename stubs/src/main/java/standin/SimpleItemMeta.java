// Stand-in for Paper's item meta: custom name, lore, custom model data, item model and persistent data.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.gson.GsonComponentSerializer;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.components.CustomModelDataComponent;
import org.bukkit.persistence.PersistentDataContainer;

public final class SimpleItemMeta implements ItemMeta {
    private Component customName;
    private List<Component> lore;
    private SimpleCustomModelData customModelData;
    private NamespacedKey itemModel;
    private SimplePersistentDataContainer data = new SimplePersistentDataContainer();

    @Override public boolean hasCustomName() { return customName != null; }
    @Override public Component customName() { return customName; }
    @Override public void customName(Component name) { customName = name; }
    @Override public boolean hasLore() { return lore != null && !lore.isEmpty(); }
    @Override public List<Component> lore() { return lore == null ? null : new ArrayList<>(lore); }
    @Override public void lore(List<? extends Component> lines) { lore = lines == null ? null : new ArrayList<>(lines); }
    @Override public boolean hasCustomModelDataComponent() { return customModelData != null; }

    @Override
    public CustomModelDataComponent getCustomModelDataComponent() {
        return customModelData == null ? new SimpleCustomModelData() : customModelData.copy();
    }

    @Override
    public void setCustomModelDataComponent(CustomModelDataComponent component) {
        customModelData = component == null ? null : ((SimpleCustomModelData) component).copy();
    }

    @Override public boolean hasItemModel() { return itemModel != null; }
    @Override public NamespacedKey getItemModel() { return itemModel; }
    @Override public void setItemModel(NamespacedKey key) { itemModel = key; }
    @Override public PersistentDataContainer getPersistentDataContainer() { return data; }

    @Override
    public SimpleItemMeta clone() {
        SimpleItemMeta copy = new SimpleItemMeta();
        copy.customName = customName;
        copy.lore = lore == null ? null : new ArrayList<>(lore);
        copy.customModelData = customModelData == null ? null : customModelData.copy();
        copy.itemModel = itemModel;
        copy.data = data.copy();
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SimpleItemMeta m && Objects.equals(customName, m.customName) && Objects.equals(lore, m.lore)
            && Objects.equals(customModelData, m.customModelData) && Objects.equals(itemModel, m.itemModel) && data.equals(m.data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(customName, lore, customModelData, itemModel, data);
    }

    /** Name and lore as JSON text, persistent data by key: what BukkitObjectOutputStream writes. */
    public Map<String, Object> serialize() {
        GsonComponentSerializer json = GsonComponentSerializer.gson();
        // These keys are this stub's own; the server's item meta writes other keys, so the maps
        // cannot be read by either side.
        Map<String, Object> map = new LinkedHashMap<>();
        if (customName != null) map.put("name", json.serialize(customName));
        if (lore != null) map.put("lore", new ArrayList<>(lore.stream().map(json::serialize).toList()));
        if (itemModel != null) map.put("item-model", itemModel.toString());
        if (customModelData != null) {
            map.put("model-strings", new ArrayList<>(customModelData.getStrings()));
            map.put("model-floats", new ArrayList<>(customModelData.getFloats()));
        }
        LinkedHashMap<String, Object> values = new LinkedHashMap<>();
        data.values.forEach((key, value) -> values.put(key.toString(), value));
        map.put("data", values);
        return map;
    }

    @SuppressWarnings("unchecked")
    public static SimpleItemMeta deserialize(Map<String, Object> map) {
        GsonComponentSerializer json = GsonComponentSerializer.gson();
        SimpleItemMeta meta = new SimpleItemMeta();
        if (map.get("name") instanceof String name) meta.customName = json.deserialize(name);
        if (map.get("lore") instanceof List<?> lines) meta.lore = new ArrayList<>(lines.stream().map(l -> json.deserialize((String) l)).toList());
        if (map.get("item-model") instanceof String model) meta.itemModel = NamespacedKey.fromString(model);
        if (map.get("model-strings") instanceof List<?> strings) {
            meta.customModelData = new SimpleCustomModelData();
            meta.customModelData.setStrings((List<String>) strings);
            meta.customModelData.setFloats((List<Float>) map.get("model-floats"));
        }
        ((Map<String, Object>) map.get("data")).forEach((key, value) -> meta.data.values.put(NamespacedKey.fromString(key), value));
        return meta;
    }

    /** Stand-in for Paper's custom model data component: string and float lists. */
    public static final class SimpleCustomModelData implements CustomModelDataComponent {
        private List<String> strings = List.of();
        private List<Float> floats = List.of();

        @Override public List<String> getStrings() { return strings; }
        @Override public void setStrings(List<String> values) { strings = List.copyOf(values); }
        @Override public List<Float> getFloats() { return floats; }
        @Override public void setFloats(List<Float> values) { floats = List.copyOf(values); }

        SimpleCustomModelData copy() {
            SimpleCustomModelData copy = new SimpleCustomModelData();
            copy.strings = strings;
            copy.floats = floats;
            return copy;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof SimpleCustomModelData c && strings.equals(c.strings) && floats.equals(c.floats);
        }

        @Override
        public int hashCode() {
            return Objects.hash(strings, floats);
        }
    }
}
