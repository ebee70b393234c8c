// Stand-in for the server's entities: one generic implementation of every org.bukkit.entity interface.
// Each entity is a proxy of its type's interface; this handler answers the members written below and keeps
// every other value set on it by name (setFoo/isFoo/hasFoo/getFoo meet on "foo"), returning what was set.
package standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;
import net.kyori.adventure.util.TriState;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.Inventory;
import org.bukkit.persistence.PersistentDataContainer;

public class EntityState implements InvocationHandler {
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final Map<Method, Method> OWN = new ConcurrentHashMap<>();
    private static final Method NONE;

    static {
        try {
            NONE = Object.class.getMethod("hashCode");
        } catch (NoSuchMethodException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final int id = IDS.incrementAndGet();
    public final UUID uuid;
    public final EntityType type;
    public final StandInServer server;
    public Location location;
    /** The entity's NBT, which only the NBT-API stand-in reads and writes. */
    public CompoundBinaryTag nbt = CompoundBinaryTag.empty();
    /** Every value set on the entity by name. */
    public final Map<String, Object> props = new LinkedHashMap<>();
    public boolean removed;
    Entity proxy;
    private final SimplePersistentDataContainer data = new SimplePersistentDataContainer();
    private final Map<Attribute, SimpleAttribute> attributes = new EnumMap<>(Attribute.class);
    private final SimpleEquipment equipment = new SimpleEquipment();
    private final Map<UUID, Integer> anger = new HashMap<>();
    private SimpleInventory inventory;

    protected EntityState(StandInServer server, EntityType type, Location location, UUID uuid) {
        this.server = server;
        this.type = type;
        this.location = location;
        this.uuid = uuid;
        props.put("gravity", true);
        props.put("aI", true);
    }

    /** Builds an entity of the type's interface; the world keeps it. */
    static Entity create(EntityState state) {
        state.proxy = (Entity) Proxy.newProxyInstance(EntityState.class.getClassLoader(),
            new Class<?>[] {state.type.getEntityClass()}, state);
        return state.proxy;
    }

    public static EntityState of(Entity entity) {
        return (EntityState) Proxy.getInvocationHandler(entity);
    }

    public Entity entity() {
        return proxy;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return switch (method.getName()) {
                case "equals" -> proxy == args[0];
                case "hashCode" -> uuid.hashCode();
                default -> type.name().toLowerCase(Locale.ROOT) + "#" + id;
            };
        }
        Method own = OWN.computeIfAbsent(method, m -> {
            try {
                Method found = getClass().getMethod(m.getName(), m.getParameterTypes());
                return found.getDeclaringClass() == Object.class ? NONE : found;
            } catch (NoSuchMethodException e) {
                return NONE;
            }
        });
        if (own != NONE) {
            try {
                return own.invoke(this, args);
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw e.getCause();
            }
        }
        if (method.isDefault()) return InvocationHandler.invokeDefault(proxy, method, args);
        return property(method, args == null ? new Object[0] : args);
    }

    /** setFoo(v) keeps v under "foo"; getFoo(), isFoo(), hasFoo() and foo() give it back. */
    private Object property(Method method, Object[] args) {
        String name = propertyName(method.getName());
        if (args.length == 1 && method.getReturnType() == void.class) {
            props.put(name, args[0]);
            return null;
        }
        if (args.length == 0) {
            Object value = props.get(name);
            // An unset value gives the type's zero, false, NOT_SET, first enum constant or first
            // registry value, not what the server would report for that entity.
            return value != null ? value : defaultValue(method.getReturnType());
        }
        throw new UnsupportedOperationException(type + " stand-in has no " + method.getName());
    }

    public static String propertyName(String method) {
        String name = stripPrefix(method, "get", "set", "is", "has", "can");
        if (!name.equals(method)) name = stripPrefix(name, "Is", "Has", "Can");
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    private static String stripPrefix(String name, String... prefixes) {
        for (String prefix : prefixes) {
            if (name.length() > prefix.length() && name.startsWith(prefix) && Character.isUpperCase(name.charAt(prefix.length()))) {
                return name.substring(prefix.length());
            }
        }
        return name;
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == double.class) return 0.0;
        if (type == float.class) return 0f;
        if (type == short.class) return (short) 0;
        if (type == byte.class) return (byte) 0;
        if (type == TriState.class) return TriState.NOT_SET;
        if (type.isEnum()) return type.getEnumConstants()[0];
        return Registries.INSTANCE.first(type);
    }

    // ---- what every entity answers itself ----

    public EntityType getType() { return type; }
    public UUID getUniqueId() { return uuid; }
    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }
    public Server getServer() { return server; }
    public PersistentDataContainer getPersistentDataContainer() { return data; }
    public EntityEquipment getEquipment() { return equipment; }

    public void remove() {
        // This method only sets the flag; on the server remove() also takes the entity out of its
        // world.
        removed = true;
    }

    public String getName() {
        Component name = (Component) props.get("customName");
        if (name != null) return PlainTextComponentSerializer.plainText().serialize(name);
        String lower = type.name().toLowerCase(Locale.ROOT).replace('_', ' ');
        return Character.toUpperCase(lower.charAt(0)) + lower.substring(1);
    }

    public String getCustomName() {
        Component name = (Component) props.get("customName");
        return name == null ? null : LegacyComponentSerializer.legacySection().serialize(name);
    }

    public void setCustomName(String name) {
        props.put("customName", name == null ? null : LegacyComponentSerializer.legacySection().deserialize(name));
    }

    public double getHealth() {
        Object health = props.get("health");
        return health != null ? (Double) health : getAttribute(Attribute.MAX_HEALTH).getValue();
    }

    public void setHealth(double health) {
        if (health < 0 || health > getAttribute(Attribute.MAX_HEALTH).getValue()) {
            throw new IllegalArgumentException("Health must be between 0 and max health, but was " + health);
        }
        props.put("health", health);
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, a -> new SimpleAttribute(a, switch (a) {
            // Every entity type starts at 20 max health and 0.25 speed here, while on the server
            // these base values depend on the type (a pig has 10 max health).
            case MAX_HEALTH -> 20.0;
            case MOVEMENT_SPEED -> 0.25;
        }));
    }

    public boolean isAdult() { return (Integer) props.getOrDefault("age", 0) >= 0; }

    public int getAnger(Entity target) { return anger.getOrDefault(target.getUniqueId(), 0); }
    public void setAnger(Entity target, int level) { anger.put(target.getUniqueId(), level); }

    public Inventory getInventory() {
        if (inventory == null) inventory = new SimpleInventory(17);
        return inventory;
    }

    /**
     * Always false here; on the server a non-player entity still has the permissions whose default
     * is true.
     */
    public boolean hasPermission(String name) { return false; }
    public void setOp(boolean value) { }
    public void sendMessage(String message) { }
}
