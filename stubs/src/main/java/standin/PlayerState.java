// Stand-in for the server's players: inventory, game mode, op and permissions, discovered recipes, and the
// messages they get, printed on the console as plain text.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.Inventory;

public final class PlayerState extends EntityState {
    public final String name;
    public final Map<String, Boolean> permissions = new LinkedHashMap<>();
    /** Every message this player got, in order. */
    public final List<Component> messages = new ArrayList<>();
    private final Set<NamespacedKey> recipes = new HashSet<>();
    private final SimpleInventory inventory = new SimpleInventory(37);
    private boolean op;
    private GameMode gameMode = GameMode.SURVIVAL;

    PlayerState(StandInServer server, String name, Location location) {
        super(server, EntityType.PLAYER, location, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        this.name = name;
    }

    @Override public String getName() { return name; }
    @Override public void setOp(boolean value) { op = value; }
    @Override public Inventory getInventory() { return inventory; }
    public GameMode getGameMode() { return gameMode; }
    public void setGameMode(GameMode mode) { gameMode = mode; }
    /**
     * Any key counts here, even one with no recipe, while the server returns false for a key that
     * names no registered recipe.
     */
    public boolean discoverRecipe(NamespacedKey key) { return recipes.add(key); }
    public boolean hasDiscoveredRecipe(NamespacedKey key) { return recipes.contains(key); }

    public void closeInventory() {
        server.log("[" + name + "] inventory closed");
    }

    /** Set permissions first, then children of granted ones, then plugin.yml defaults; unknown ones are op only. */
    @Override
    public boolean hasPermission(String node) {
        if (permissions.containsKey(node)) return permissions.get(node);
        for (Map.Entry<String, Boolean> granted : permissions.entrySet()) {
            Boolean child = granted.getValue() ? server.permissionChild(granted.getKey(), node) : null;
            if (child != null) return child;
        }
        String def = server.permissionDefault(node);
        if (def == null) return op;
        return switch (def) {
            case "true" -> true;
            case "op" -> op;
            case "not op" -> !op;
            default -> false;
        };
    }

    public void sendMessage(Component message) {
        messages.add(message);
        server.log("[to " + name + "] " + PlainTextComponentSerializer.plainText().serialize(message));
    }

    @Override
    public void sendMessage(String message) {
        sendMessage(LegacyComponentSerializer.legacySection().deserialize(message));
    }
}
