// The stand-in server's console: lines a person (or a test) types to drive the plug-in.
package standin;

import com.palmergames.bukkit.towny.utils.CombatUtil;
import com.sk89q.worldguard.WorldGuard;
import io.lumine.mythic.bukkit.MythicBukkit;
import io.lumine.mythic.core.mobs.ActiveMob;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.kyori.adventure.nbt.TagStringIO;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.GameMode;
import org.bukkit.Keyed;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.attribute.Attribute;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.AnimalTamer;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.ThrowableProjectile;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import standin.plugins.MemoryEconomy;

final class Console {
    private static final String HELP = String.join("\n",
        "join <player> [op]                         a player joins (op or not) in world 'world' at 0,64,0",
        "perm <player> <node> [true|false|unset]    grant, take or unset a permission",
        "gamemode <player> <survival|creative>      set a player's game mode",
        "balance <player> [amount]                  show or set a player's balance (Vault stand-in)",
        "give <player> <MATERIAL> [amount] [hand|offhand|inv]   an item into the main hand (default), off hand or inventory",
        "hold <player> <slot>                       the player holds inventory slot 0-35 in the main hand",
        "pickup <player> <#id>                      the player picks up an item on the ground into the inventory",
        "spawn <type> [key=value ...]               spawn a mob: at=x,y,z world= name= baby= tamed= owner= health= maxhealth=",
        "                                           speed= jumpstrength= nbt={SNBT} mythic=<type>, or any property (color=RED ...)",
        "tp <player|#id> <world> [x y z]            move a player or mob",
        "throw <player> [#id]                       the player throws the held item, else the off-hand one (at a mob)",
        "punch <player> <#id>                       the player hits a mob with the held item",
        "use <player> <x> <y> <z> [face] [world]    the player right-clicks a block with the held item",
        "setblock <x> <y> <z> <MATERIAL> [world]    set a block (SPAWNER among them)",
        "block <x> <y> <z> [world]                  show a block and its spawner type",
        "craft <player> <namespace:key>             the player crafts a registered recipe",
        "recipes                                    list the registered recipes",
        "/<command ...>                             run a command as the console",
        "as <player> /<command ...>                 run a command as a player",
        "inv <player>                               a player's inventory, with names, lore and persistent data",
        "mobs                                       the mobs and their properties",
        "ground                                     the items on the ground",
        "region <id> <world> x1 y1 z1 x2 y2 z2      define a WorldGuard region (stand-in)",
        "towny <name> <world> x1 y1 z1 x2 y2 z2     define a Towny area where damage is prevented (stand-in)",
        "mythictype <name> <ENTITY_TYPE>            define a MythicMobs mob type (stand-in)",
        "services                                   the registered services",
        "api listen                                 a second stand-in plug-in, ApiClient, listens for the plug-in's two API events",
        "api egg <#id>                              ApiClient asks the MTEAPI service for a mob's egg (the mob stays)",
        "api capsules <player> <amount> [ground]    ApiClient gives capsules through MTEAPI",
        "api check <player>                         ApiClient asks MTEAPI whether the held item is a capsule",
        "api spawner <player> <x> <y> <z>           ApiClient sets a spawner to the held egg's mob through MTEAPI",
        "wait                                       wait for async tasks (such as the update check)",
        "stop                                       disable the plug-ins and stop");

    private final StandInServer server;

    Console(StandInServer server) {
        this.server = server;
    }

    String run(String line) {
        if (line.startsWith("/")) {
            server.dispatchCommand(server.consoleSender, line.substring(1));
            return "";
        }
        List<String> a = tokens(line);
        switch (a.get(0).toLowerCase(Locale.ROOT)) {
            case "help":
                return HELP;
            case "join":
                return "joined " + server.join(a.get(1), a.size() > 2 && a.get(2).equals("op")).getName();
            case "perm": {
                PlayerState p = server.playerState(a.get(1));
                String value = a.size() > 3 ? a.get(3) : "true";
                if (value.equals("unset")) p.permissions.remove(a.get(2));
                else p.permissions.put(a.get(2), Boolean.parseBoolean(value));
                return a.get(1) + " " + a.get(2) + " = " + value;
            }
            case "gamemode":
                player(a.get(1)).setGameMode(GameMode.valueOf(a.get(2).toUpperCase(Locale.ROOT)));
                return a.get(1) + " is in " + a.get(2);
            case "balance": {
                Economy economy = server.getServicesManager().load(Economy.class);
                if (economy == null) return "no economy: start with --plugins Vault";
                if (a.size() > 2) ((MemoryEconomy) economy).setBalance(player(a.get(1)).getUniqueId(), Double.parseDouble(a.get(2)));
                return a.get(1) + " has " + economy.getBalance(player(a.get(1)));
            }
            case "give":
                return give(a);
            case "hold":
                // On Paper, setHeldItemSlot accepts only hotbar slots 0 to 8 and throws for any
                // other.
                player(a.get(1)).getInventory().setHeldItemSlot(Integer.parseInt(a.get(2)));
                return a.get(1) + " holds " + player(a.get(1)).getInventory().getItemInMainHand();
            case "pickup": {
                Item item = (Item) entity(a.get(2));
                // The item goes in with no pickup event called, which Paper would call before the
                // item leaves the ground.
                player(a.get(1)).getInventory().addItem(item.getItemStack());
                item.remove();
                return a.get(1) + " picked up " + describe(item.getItemStack());
            }
            case "spawn":
                return spawn(a);
            case "tp": {
                Location to = a.size() > 4 ? server.parseLocation(a.get(2), a.get(3), a.get(4), a.get(5))
                    : server.world(a.get(2)).getSpawnLocation();
                Entity target = a.get(1).startsWith("#") ? entity(a.get(1)) : player(a.get(1));
                // The location is set directly, so no teleport event is called, unlike a teleport
                // on Paper.
                EntityState.of(target).location = to;
                server.worlds().forEach(w -> w.forget(target));
                server.world(a.get(2)).add(target);
                return describe(target);
            }
            case "throw":
                return throwHeld(player(a.get(1)), a.size() > 2 ? entity(a.get(2)) : null);
            case "punch": {
                Entity target = entity(a.get(2));
                // Damage is a fixed 1.0 whatever the held item, unlike the game, where the weapon
                // sets it.
                EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(player(a.get(1)), target, DamageCause.ENTITY_ATTACK, 1.0);
                server.getPluginManager().callEvent(event);
                return "punched " + describe(target) + (event.isCancelled() ? " (cancelled)" : "");
            }
            case "use":
                return use(a);
            case "setblock": {
                Block block = block(a, 1, 5);
                block.setType(Material.valueOf(a.get(4).toUpperCase(Locale.ROOT)));
                return describe(block);
            }
            case "block":
                return describe(block(a, 1, 4));
            case "craft":
                return craft(player(a.get(1)), NamespacedKey.fromString(a.get(2)));
            case "recipes":
                return String.join("\n", server.recipes().keySet().stream().map(NamespacedKey::toString).toList());
            case "as":
                server.dispatchCommand(player(a.get(1)), line.substring(line.indexOf('/') + 1));
                return "";
            case "inv":
                return inventory(player(a.get(1)));
            case "mobs":
                return list(false);
            case "ground":
                return list(true);
            case "region":
                WorldGuard.getInstance().getPlatform().getRegionContainer().define(a.get(1), a.get(2), d(a, 3), d(a, 4), d(a, 5),
                    d(a, 6), d(a, 7), d(a, 8));
                return "region " + a.get(1) + " defined";
            case "towny":
                CombatUtil.preventDamageIn(a.get(1), a.get(2), d(a, 3), d(a, 4), d(a, 5), d(a, 6), d(a, 7), d(a, 8));
                return "towny area " + a.get(1) + " defined";
            case "mythictype":
                MythicBukkit.inst().getMobManager().define(a.get(1), EntityType.valueOf(a.get(2).toUpperCase(Locale.ROOT)));
                return "mythic mob type " + a.get(1) + " defined";
            case "services":
                return String.join("\n", server.getServicesManager().services().stream().map(Class::getName).toList());
            case "api":
                try {
                    return api(a);
                } catch (ReflectiveOperationException e) {
                    return "error: " + (e.getCause() == null ? e : e.getCause());
                }
            case "stop":
                server.stop();
                return "stopped";
            case "wait":
                try {
                    server.scheduler().awaitAsync();
                } catch (Exception e) {
                    return "error: " + e;
                }
                return "async tasks done";
            default:
                return "unknown line; type help";
        }
    }

    private String give(List<String> a) {
        Player player = player(a.get(1));
        ItemStack item = new ItemStack(Material.valueOf(a.get(2).toUpperCase(Locale.ROOT)), a.size() > 3 ? Integer.parseInt(a.get(3)) : 1);
        String where = a.size() > 4 ? a.get(4) : "hand";
        switch (where) {
            case "offhand" -> player.getInventory().setItemInOffHand(item);
            case "inv" -> player.getInventory().addItem(item);
            default -> player.getInventory().setItemInMainHand(item);
        }
        return "gave " + item + " to " + player.getName() + " (" + where + ")";
    }

    private String spawn(List<String> a) {
        EntityType type = EntityType.valueOf(a.get(1).toUpperCase(Locale.ROOT));
        String world = "world";
        for (String option : a.subList(2, a.size())) {
            if (option.startsWith("world=")) world = option.substring(6);
        }
        Location at = server.world(world).getSpawnLocation();
        for (String option : a.subList(2, a.size())) {
            if (option.startsWith("at=")) {
                String[] xyz = option.substring(3).split(",");
                at = server.parseLocation(world, xyz[0], xyz[1], xyz[2]);
            }
        }
        Entity entity;
        String mythic = option(a, "mythic");
        if (mythic != null) {
            ActiveMob mob = MythicBukkit.inst().getMobManager().spawnMob(mythic, at);
            if (mob == null) return "no mythic mob type " + mythic;
            entity = mob.getEntity().getBukkitEntity();
        } else {
            entity = server.world(world).spawnEntity(at, type);
        }
        EntityState state = EntityState.of(entity);
        for (String option : a.subList(2, a.size())) {
            int eq = option.indexOf('=');
            String key = option.substring(0, eq).toLowerCase(Locale.ROOT);
            String value = option.substring(eq + 1);
            switch (key) {
                case "at", "world", "mythic" -> { }
                case "name" -> entity.customName(MiniMessage.miniMessage().deserialize(value));
                case "baby" -> state.props.put("age", Boolean.parseBoolean(value) ? -24000 : 0);
                case "owner" -> {
                    state.props.put("tamed", true);
                    state.props.put("owner", (AnimalTamer) player(value));
                }
                case "maxhealth" -> state.getAttribute(Attribute.MAX_HEALTH).setBaseValue(Double.parseDouble(value));
                case "speed" -> state.getAttribute(Attribute.MOVEMENT_SPEED).setBaseValue(Double.parseDouble(value));
                case "nbt" -> {
                    try {
                        state.nbt = TagStringIO.tagStringIO().asCompound(value);
                    } catch (java.io.IOException e) {
                        throw new IllegalArgumentException("bad SNBT: " + e.getMessage());
                    }
                }
                default -> setProperty(entity, key, value);
            }
        }
        return "spawned " + describe(entity);
    }

    /** Calls the entity's one-argument setter of that name, reading the value as the setter's type. */
    private static void setProperty(Entity entity, String key, String value) {
        for (Method method : entity.getClass().getMethods()) {
            if (method.getParameterCount() == 1 && method.getReturnType() == void.class
                && EntityState.propertyName(method.getName()).equalsIgnoreCase(key)) {
                try {
                    method.invoke(entity, convert(method.getParameterTypes()[0], value));
                    return;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("cannot set " + key + ": " + e.getCause());
                }
            }
        }
        throw new IllegalArgumentException(entity.getType() + " has no property " + key);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Class<?> type, String value) {
        if (type == boolean.class) return Boolean.parseBoolean(value);
        if (type == int.class) return Integer.parseInt(value);
        if (type == long.class) return Long.parseLong(value);
        if (type == double.class) return Double.parseDouble(value);
        if (type == float.class) return Float.parseFloat(value);
        if (type == String.class) return value;
        if (type == Component.class) return MiniMessage.miniMessage().deserialize(value);
        if (type.isEnum()) return Enum.valueOf((Class<Enum>) type, value.toUpperCase(Locale.ROOT));
        if (Keyed.class.isAssignableFrom(type)) {
            for (java.lang.reflect.Field field : io.papermc.paper.registry.RegistryKey.class.getFields()) {
                try {
                    io.papermc.paper.registry.RegistryKey<?> key = (io.papermc.paper.registry.RegistryKey<?>) field.get(null);
                    if (key.valueType() == type) return Registries.INSTANCE.getRegistry((io.papermc.paper.registry.RegistryKey) key)
                        .getOrThrow(NamespacedKey.fromString(value.toLowerCase(Locale.ROOT)));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("cannot read " + value + " as " + type.getSimpleName());
    }

    /**
     * Launch from the main hand, or from the off hand when the main hand holds nothing throwable (one item used unless
     * creative), then the hit and, but for endermen, the damage; an egg then hatches if still on.
     */
    private String throwHeld(Player player, Entity target) {
        ItemStack held = player.getInventory().getItemInMainHand();
        EntityType projectileType = projectileType(held);
        if (projectileType == null) {
            held = player.getInventory().getItemInOffHand();
            projectileType = projectileType(held);
        }
        if (projectileType == null) return player.getName() + " holds nothing throwable";
        // A fixed 1.6 above the feet, a little below a standing player's eye height of 1.62 in the
        // game.
        Location eye = player.getLocation().add(0, 1.6, 0);
        Projectile projectile = (Projectile) player.getWorld().spawnEntity(eye, projectileType);
        projectile.setShooter(player);
        ItemStack thrown = held.clone();
        thrown.setAmount(1);
        ((ThrowableProjectile) projectile).setItem(thrown);
        ProjectileLaunchEvent launch = new ProjectileLaunchEvent(projectile);
        server.getPluginManager().callEvent(launch);
        if (launch.isCancelled()) {
            projectile.remove();
            return "throw cancelled";
        }
        if (player.getGameMode() != GameMode.CREATIVE) held.setAmount(held.getAmount() - 1);
        StringBuilder out = new StringBuilder(player.getName() + " threw " + describe(projectile));
        if (target != null) {
            ProjectileHitEvent hit = new ProjectileHitEvent(projectile, target, null);
            server.getPluginManager().callEvent(hit);
            out.append(" at ").append(describe(target));
            if (!hit.isCancelled() && !(target instanceof Enderman)) {
                EntityDamageByEntityEvent damage = new EntityDamageByEntityEvent(projectile, target, DamageCause.PROJECTILE, 0.0);
                server.getPluginManager().callEvent(damage);
            }
        }
        if (projectile instanceof Egg egg) {
            // Hatching starts as true on every throw and gives one chick, while the game hatches
            // only one egg in eight, sometimes with four chicks.
            PlayerEggThrowEvent eggThrow = new PlayerEggThrowEvent(player, egg, true);
            server.getPluginManager().callEvent(eggThrow);
            if (eggThrow.isHatching()) {
                Entity chick = projectile.getWorld().spawnEntity(projectile.getLocation(), EntityType.CHICKEN);
                // An age of -24000 makes the chick a baby, the age the game gives a newborn
                // animal.
                EntityState.of(chick).props.put("age", -24000);
                out.append("\na chicken hatched: ").append(describe(chick));
            } else {
                out.append("\nno chicken hatched");
            }
        }
        // The projectile is removed straight after the events, so it never flies or lands as it
        // would in the game.
        projectile.remove();
        return out.toString();
    }

    private static EntityType projectileType(ItemStack item) {
        return switch (item.getType()) {
            case EGG -> EntityType.EGG;
            case SNOWBALL -> EntityType.SNOWBALL;
            case ENDER_PEARL -> EntityType.ENDER_PEARL;
            default -> null;
        };
    }

    /**
     * The second plug-in: it finds the MTEAPI service and the API events by name, since the stand-ins are built
     * before the plug-in.
     */
    private String api(List<String> a) throws ReflectiveOperationException {
        if (server.getPluginManager().getPlugin("ApiClient") == null) server.addStandInPlugins(List.of("ApiClient"));
        org.bukkit.plugin.Plugin client = server.getPluginManager().getPlugin("ApiClient");
        Class<?> service = null;
        for (Class<?> c : server.getServicesManager().services()) {
            if (c.getName().equals("fyi.sugar.mobstoeggsapi.MTEAPI")) service = c;
        }
        if (service == null) return "no MTEAPI service";
        Object mteapi = server.getServicesManager().load(service);
        switch (a.get(1)) {
            case "listen" -> {
                for (String name : List.of("CatchCapsuleThrowEvent", "CatchCapsuleHitEntityEvent")) {
                    Class<? extends org.bukkit.event.Event> event = Class.forName("fyi.sugar.mobstoeggs.api." + name, true,
                        mteapi.getClass().getClassLoader()).asSubclass(org.bukkit.event.Event.class);
                    StandInPluginManager.handlerList(event).register(new org.bukkit.plugin.RegisteredListener(new org.bukkit.event.Listener() { },
                        (listener, e) -> server.log("ApiClient heard " + name), org.bukkit.event.EventPriority.NORMAL, client, false));
                }
                return "ApiClient listens for CatchCapsuleThrowEvent and CatchCapsuleHitEntityEvent";
            }
            case "egg" -> {
                Object egg = service.getMethod("getEntitySpawnEggItem", Entity.class).invoke(mteapi, entity(a.get(2)));
                return "MTEAPI gave " + describe((ItemStack) egg);
            }
            case "capsules" -> {
                service.getMethod("createCatchCapsule", int.class, Player.class, boolean.class).invoke(mteapi, Integer.parseInt(a.get(3)),
                    player(a.get(2)), a.size() > 4 && a.get(4).equals("ground"));
                return "MTEAPI created " + a.get(3) + " capsule(s) for " + a.get(2);
            }
            case "check" -> {
                Object capsule = service.getMethod("checkIfItemIsCatchCapsule", ItemStack.class).invoke(mteapi,
                    player(a.get(2)).getInventory().getItemInMainHand());
                return "MTEAPI: the held item is " + (Boolean.TRUE.equals(capsule) ? "" : "not ") + "a catch capsule";
            }
            case "spawner" -> {
                Block block = block(a, 3, 6);
                service.getMethod("onSpawnerClickWithEntitySpawnEgg", Block.class, ItemStack.class).invoke(mteapi, block,
                    player(a.get(2)).getInventory().getItemInMainHand());
                return describe(block);
            }
            default -> {
                return "unknown api line; type help";
            }
        }
    }

    private String use(List<String> a) {
        Player player = player(a.get(1));
        Block block = server.world(a.size() > 6 ? a.get(6) : "world").getBlockAt(Integer.parseInt(a.get(2)), Integer.parseInt(a.get(3)),
            Integer.parseInt(a.get(4)));
        BlockFace face = a.size() > 5 ? BlockFace.valueOf(a.get(5).toUpperCase(Locale.ROOT)) : BlockFace.UP;
        ItemStack held = player.getInventory().getItemInMainHand();
        PlayerInteractEvent event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, held.isEmpty() ? null : held, block, face,
            EquipmentSlot.HAND);
        server.getPluginManager().callEvent(event);
        return player.getName() + " right-clicked " + describe(block) + (event.isCancelled() ? " (cancelled)" : "");
    }

    private String craft(Player player, NamespacedKey key) {
        Recipe recipe = server.getRecipe(key);
        if (recipe == null) return "no recipe " + key;
        CraftItemEvent event = new CraftItemEvent(recipe, player);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) return "craft cancelled";
        // No ingredients are used up and the result goes straight into the inventory, unlike
        // crafting in the game, where a plain click puts it on the cursor.
        player.getInventory().addItem(recipe.getResult());
        return player.getName() + " crafted " + describe(recipe.getResult());
    }

    private String inventory(Player player) {
        StringJoiner out = new StringJoiner("\n");
        ItemStack[] contents = player.getInventory().getContents();
        for (int i = 0; i < contents.length; i++) {
            // Index 36 is named the off hand; in Paper's player inventory, 36 to 39 are armour and
            // the off hand is 40.
            if (contents[i] != null) out.add((i == 36 ? "off hand" : "slot " + i) + ": " + describe(contents[i]));
        }
        return out.length() == 0 ? player.getName() + "'s inventory is empty" : out.toString();
    }

    private String list(boolean items) {
        StringJoiner out = new StringJoiner("\n");
        for (StandInWorld world : server.worlds()) {
            for (Entity entity : world.getEntities()) {
                if ((entity instanceof Item) == items && !(entity instanceof Player)) out.add(describe(entity));
            }
        }
        return out.length() == 0 ? "none" : out.toString();
    }

    static String describe(Entity entity) {
        EntityState state = EntityState.of(entity);
        if (entity instanceof Item item) return "#" + state.id + " " + describe(item.getItemStack());
        StringBuilder out = new StringBuilder("#" + state.id + " " + entity.getType().name().toLowerCase(Locale.ROOT) + " at "
            + entity.getLocation());
        if (!(entity instanceof Projectile)) out.append(" health=").append(state.getHealth());
        state.props.forEach((k, v) -> {
            if (v != null && !k.equals("health")) out.append(' ').append(k).append('=').append(v instanceof Component c ? plain(c) : v);
        });
        if (!entity.getPersistentDataContainer().isEmpty()) out.append(" data=").append(entity.getPersistentDataContainer());
        if (state.nbt.size() > 0) {
            try {
                out.append(" nbt=").append(TagStringIO.tagStringIO().asString(state.nbt));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return out.toString();
    }

    static String describe(ItemStack item) {
        StringBuilder out = new StringBuilder(item.toString());
        ItemMeta meta = item.getItemMeta();
        if (meta == null) return out.toString();
        if (meta.hasCustomName()) out.append(" name=\"").append(plain(meta.customName())).append('"');
        if (meta.hasLore()) out.append(" lore=").append(meta.lore().stream().map(Console::plain).toList());
        if (meta.hasCustomModelDataComponent()) {
            out.append(" model-data=").append(meta.getCustomModelDataComponent().getStrings())
                .append(meta.getCustomModelDataComponent().getFloats());
        }
        if (meta.hasItemModel()) out.append(" item-model=").append(meta.getItemModel());
        PersistentDataContainer data = meta.getPersistentDataContainer();
        if (!data.isEmpty()) out.append(" data=").append(data);
        return out.toString();
    }

    private String describe(Block block) {
        StandInBlock b = (StandInBlock) block;
        return "block " + b.getX() + "," + b.getY() + "," + b.getZ() + " " + b.getType()
            + (b.getType() == Material.SPAWNER ? " spawning " + b.getSpawnedType() : "");
    }

    private static String plain(Component component) {
        return PlainTextComponentSerializer.plainText().serialize(component);
    }

    private Player player(String name) {
        return (Player) server.playerState(name).entity();
    }

    private Entity entity(String id) {
        int wanted = Integer.parseInt(id.replace("#", ""));
        for (StandInWorld world : server.worlds()) {
            for (Entity entity : world.getEntities()) {
                if (EntityState.of(entity).id == wanted) return entity;
            }
        }
        throw new IllegalArgumentException("No entity #" + wanted);
    }

    private Block block(List<String> a, int from, int worldIndex) {
        return server.world(a.size() > worldIndex ? a.get(worldIndex) : "world").getBlockAt(Integer.parseInt(a.get(from)),
            Integer.parseInt(a.get(from + 1)), Integer.parseInt(a.get(from + 2)));
    }

    private static double d(List<String> a, int i) {
        return Double.parseDouble(a.get(i));
    }

    private static String option(List<String> a, String key) {
        for (String option : a) if (option.startsWith(key + "=")) return option.substring(key.length() + 1);
        return null;
    }

    /** Words split on spaces; double quotes keep spaces, and braces keep SNBT whole. */
    static List<String> tokens(String line) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("(\\S*?\"[^\"]*\"\\S*|\\S*\\{.*\\}\\S*|\\S+)").matcher(line);
        while (m.find()) out.add(m.group(1).replace("\"", ""));
        return out;
    }
}
