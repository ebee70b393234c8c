/*
 * Handles the two egg events that drive mob catching. One handler lets thrown chicken eggs hatch
 * or not, based on a config flag. The other turns a qualifying hit into a catch by running a fixed
 * series of gates; the first gate that fails returns before any later one runs. An enderman is
 * caught by a melee hit with an egg in the main hand, and this class finishes that catch itself by
 * dropping an enderman spawn egg and removing the mob. Other non-player mobs are caught by a
 * player's thrown egg and are passed to SpawnEggCreateEvent. Every setting and message text is
 * read from the plugin's config and language section at each event, not cached in fields.
 */
package fyi.sugar.mobstoeggs.listeners;

import fyi.sugar.mobstoeggs.MobsToEggs;
import fyi.sugar.mobstoeggs.events.SpawnEggCreateEvent;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Tameable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps no per-event state, so a handler depends only on its event and on the plugin's config,
 * language text and economy at the moment it runs.
 */
public class CatchEvent implements Listener {

    //getting our plugin

    private MobsToEggs plugin = (MobsToEggs) MobsToEggs.getPlugin(MobsToEggs.class);
    /**
     * Read once when the listener is built; the handlers below call plugin.getEconomy() instead, so
     * this field goes unread.
     */
    Economy economy = plugin.getEconomy();

    /**
     * Sets the hatching flag on every throw, both on and off, rather than leaving the event's own
     * value in place. With spawn-baby-chickens false, no thrown egg hatches. With it true, every
     * throw is marked as hatching.
     */
    @EventHandler
    public void onBabyChickenSpawn(PlayerEggThrowEvent e) {
        if (!plugin.getConfig().getBoolean("spawn-baby-chickens")) {
            e.setHatching(false);
        } else {
            e.setHatching(true);
        }
    }

    /**
     * The handler runs at MONITOR and only for uncancelled damage, so a hit that another listener
     * cancelled never becomes a catch. The two branches cannot both act: the first needs a player
     * damager and the second an egg damager. A player hit falls through to the second test only
     * when the egg-and-enderman test fails, and there the EGG check is false.
     */
    @EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
    public void onEntityHitByEgg(EntityDamageByEntityEvent e) {
        if (e.getDamager().getType().equals(EntityType.PLAYER)) {
            Player p = (Player) e.getDamager();
            if (!(e.getEntity() instanceof LivingEntity))
                return;
            LivingEntity enderman = (LivingEntity) e.getEntity();
            // Only the main hand counts, so an egg held in the off hand leaves the hit as ordinary
            // damage.
            if (p.getInventory().getItemInMainHand().getType().equals(Material.EGG)) {
                if (enderman instanceof Enderman) {
                    // The chance is read as an integer percent: 25 catches when the random roll
                    // times 100 is at most 25, about one hit in four; 0 still passes on an exact
                    // zero roll and 100 always passes. As for thrown eggs, the enderman's own chance
                    // applies while the global chance is off.
                    double catchChance = plugin.getConfig().getBoolean("mobs.global.chance.enable")
                            ? plugin.getConfig().getInt("mobs.global.chance.catch-chance")
                            : plugin.getConfig().getInt("mobs.ENDERMAN.catch-chance");
                    if (!(Math.random() * 100 <= catchChance)) {
                        return;
                    }
                    // The catch is denied only when both flags are off, so a true global enable
                    // admits the enderman whatever mobs.ENDERMAN.enabled says. The roll above has
                    // already passed, so this message appears only on hits that would otherwise
                    // have caught.
                    if (!plugin.getConfig().getBoolean("mobs.global.enable") && !plugin.getConfig().getBoolean("mobs.ENDERMAN.enabled")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                plugin.getConfigManager().getLanguage().getString("try-catch-denied").replaceAll("%mobname%", "Enderman")));
                        return;
                    }
                    // The permission node is fixed for this branch, unlike the thrown-egg path,
                    // which builds the node from the entity type.
                    if (plugin.getConfig().getBoolean("use-permissions")) {
                        if (!p.hasPermission("mobstoeggs.catch.enderman")) {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                    plugin.getConfigManager().getLanguage().getString("try-catch-denied").replaceAll("%mobname%", "Enderman")));
                            return;
                        }
                    }
                    // The held egg is used up once the chance, enable and permission checks pass,
                    // as a thrown egg would be; a short balance below refunds it.
                    if (!p.getGameMode().equals(GameMode.CREATIVE)) {
                        p.getInventory().getItemInMainHand().setAmount(p.getInventory().getItemInMainHand().getAmount() - 1);
                    }
                    // Charging happens after the egg has been taken. The per-mob
                    // mobs.ENDERMAN.price applies unless the global economy switch is on. For
                    // example, with a price of 50.0, a balance of 49.99 goes to the fail branch,
                    // while a balance of exactly 50.0 is charged.
                    if (plugin.getConfig().getBoolean("use-economy")) {
                        OfflinePlayer oplayer = Bukkit.getOfflinePlayer(p.getUniqueId());
                        ItemStack regg = new ItemStack(Material.EGG, 1);
                        if (!plugin.getConfig().getBoolean("mobs.global.economy.enable")) {
                            double mprice = plugin.getConfig().getDouble("mobs.ENDERMAN.price");
                            if (plugin.getEconomy().getBalance(oplayer) >= mprice) {
                                EconomyResponse r = plugin.getEconomy().withdrawPlayer(oplayer, mprice);
                                if (r.transactionSuccess()) {
                                    String ecosuccess = plugin.getConfigManager().getLanguage().getString("economy-success");
                                    String money = String.valueOf(mprice);
                                    ecosuccess = ecosuccess.replace("%mobname%", "Enderman");
                                    ecosuccess = ecosuccess.replace("%money%", money);
                                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', ecosuccess));
                                } else {
                                    // A refused withdrawal ends the catch with no message, and the
                                    // egg taken above is not given back.
                                    return;
                                }
                            } else {
                                String ecofail = plugin.getConfigManager().getLanguage().getString("economy-fail");
                                String money = String.valueOf(mprice);
                                ecofail = ecofail.replace("%mobname%", "Enderman");
                                ecofail = ecofail.replace("%money%", money);
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', ecofail));
                                // A refund needs the config flag and a non-creative player,
                                // matching the creative skip when the egg was taken. A creative
                                // player therefore never gains an egg here.
                                if (plugin.getConfig().getBoolean("refund-egg-on-fail")) {
                                    if (!p.getGameMode().equals(GameMode.CREATIVE)) {
                                        p.getInventory().addItem(regg);
                                    }
                                }
                                return;
                            }
                        } else {
                            // Same steps as the per-mob branch but with the single global price;
                            // the messages still name the enderman.
                            double gprice = plugin.getConfig().getDouble("mobs.global.economy.price");
                            if (plugin.getEconomy().getBalance(oplayer) >= gprice) {
                                EconomyResponse r = plugin.getEconomy().withdrawPlayer(oplayer, gprice);
                                if (r.transactionSuccess()) {
                                    String ecosuccess = plugin.getConfigManager().getLanguage().getString("economy-success");
                                    String money = String.valueOf(gprice);
                                    ecosuccess = ecosuccess.replace("%mobname%", "Enderman");
                                    ecosuccess = ecosuccess.replace("%money%", money);
                                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', ecosuccess));
                                } else {
                                    return;
                                }
                            } else {
                                String ecofail = plugin.getConfigManager().getLanguage().getString("economy-fail");
                                String money = String.valueOf(gprice);
                                ecofail = ecofail.replace("%mobname%", "Enderman");
                                ecofail = ecofail.replace("%money%", money);
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', ecofail));
                                if (plugin.getConfig().getBoolean("refund-egg-on-fail")) {
                                    if (!p.getGameMode().equals(GameMode.CREATIVE)) {
                                        p.getInventory().addItem(regg);
                                    }
                                }
                                return;
                            }
                        }
                    }
                    // The catch ends here instead of in SpawnEggCreateEvent. A spawn egg drops
                    // where the enderman stood, a smoke effect and a zero-power explosion mark the
                    // spot, and remove() takes the mob out of the world without a death.
                    ItemStack megg = new ItemStack(Material.ENDERMAN_SPAWN_EGG, 1);
                    enderman.getWorld().dropItem(enderman.getLocation(), megg);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                            plugin.getConfigManager().getLanguage().getString("catch-message").replaceAll("%mobname%", "Enderman")));
                    enderman.getWorld().playEffect(enderman.getLocation(), Effect.SMOKE, 0);
                    enderman.getWorld().createExplosion(enderman.getLocation(), 0.0F);
                    enderman.remove();
                    return;
                }
            }
        }
        // This is the thrown-egg path for any living non-player target. The player who gets
        // messages and is charged is the egg's shooter, not the damager.
        if (e.getDamager().getType().equals(org.bukkit.entity.EntityType.EGG)) {
            if (e.getEntityType().equals(org.bukkit.entity.EntityType.PLAYER))
                return;
            Player p;
            double catchChance;
            if (!(e.getEntity() instanceof org.bukkit.entity.LivingEntity))
                return;
            LivingEntity entity = (LivingEntity) e.getEntity();
            if (!(e instanceof EntityDamageByEntityEvent))
                return;
            // The cast holds because the damager's type was just checked as EGG. An egg thrown by
            // a dispenser or other non-player shooter stops at the next check.
            Egg egg = (Egg) e.getDamager();
            if (!(egg.getShooter() instanceof Player))
                return;
            p = (Player) egg.getShooter();
            if (!(e.getDamager() instanceof Egg))
                return;
            // The state checks run in a fixed order: baby, tamed, sheared, custom name. Each sends
            // its own language text and stops, so a tamed baby animal reports only the baby
            // message.
            if (entity instanceof Ageable)
            if (!((Ageable) entity).isAdult()) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        plugin.getConfigManager().getLanguage().getString("try-catch-baby")));
                return;
            }
            if (entity instanceof Tameable)
                if (((Tameable) entity).isTamed()) {

                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                            plugin.getConfigManager().getLanguage().getString("try-catch-tamed")));
                    return;
                }
            if (entity instanceof Sheep)
                if (((Sheep)entity).isSheared()) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                            plugin.getConfigManager().getLanguage().getString("try-catch-sheared")));
                    return;
                }
            // A custom name blocks the catch only while allow-customname-catching is false;
            // otherwise named mobs continue to the chance roll.
            if (!plugin.getConfig().getBoolean("allow-customname-catching") && entity.getCustomName() != null) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        plugin.getConfigManager().getLanguage().getString("try-catch-custom").replace("%mobname%", entity.getName())));
                return;
            }
            if (!(egg.getShooter() instanceof Player))
                return;
            // The per-mob key is built from the entity type in upper case, so a type whose text is
            // zombified_piglin is read from mobs.ZOMBIFIED_PIGLIN.catch-chance. A failed roll
            // returns with no message. For example, with chance 40, a roll of 0.39 becomes 39 and
            // passes, while 0.41 becomes 41 and ends the attempt.
            if (!plugin.getConfig().getBoolean("mobs.global.chance.enable")) {
                catchChance = plugin.getConfig().getInt("mobs." + entity.getType().toString().toUpperCase() + ".catch-chance");
                if (!(Math.random() * 100 <= catchChance))
                    return;
            } else {
                catchChance = plugin.getConfig().getInt("mobs.global.chance.catch-chance");
                if (!(Math.random() * 100 <= catchChance))
                    return;
            }
            // Only the global flag is consulted first. When it is off, each unnamed mob needs its
            // own enabled key to be true.
            if (!plugin.getConfig().getBoolean("mobs.global.enable"))
                //making sure people who have custom names on their entity can still catch
                //and not care if the entity name has been disabled
                if (entity.getCustomName() == null) {
                    String mname = entity.getType().toString().toUpperCase();
                    // The underscores become spaces for this lookup, so ZOMBIFIED_PIGLIN is read
                    // from mobs.ZOMBIFIED PIGLIN.enabled, whereas the chance key above keeps the
                    // underscore.
                    mname = mname.replace("_", " ");
                    if (!plugin.getConfig().getBoolean("mobs." + mname + ".enabled")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfigManager().getLanguage().getString("try-catch-denied").replace("%mobname%", entity.getName())));
                        return;
                    }
                }
            // The node is mobstoeggs.catch. followed by the type's toString text, without the
            // upper-casing that the config keys receive.
            if (plugin.getConfig().getBoolean("use-permissions"))
                if (!p.hasPermission("mobstoeggs.catch." + entity.getType().toString())) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                            plugin.getConfigManager().getLanguage().getString("try-catch-denied").replace("%mobname%", entity.getName())));
                    return;
                }
            // Pricing follows the same steps as the enderman path. The per-mob price key uses the
            // same spaced name as the enabled key, for example mobs.ZOMBIFIED PIGLIN.price. The
            // thrown egg has already left the inventory, so a refund hands over a new egg.
            if (plugin.getConfig().getBoolean("use-economy")) {
                OfflinePlayer oplayer = Bukkit.getOfflinePlayer(p.getUniqueId());
                ItemStack regg = new ItemStack(Material.EGG, 1);
                if (!plugin.getConfig().getBoolean("mobs.global.economy.enable")) {
                    String mname = entity.getType().toString().toUpperCase();
                    mname = mname.replace("_", " ");
                    double mprice = plugin.getConfig().getDouble("mobs." + mname + ".price");
                    if (plugin.getEconomy().getBalance(oplayer) >= mprice) {
                        EconomyResponse r = plugin.getEconomy().withdrawPlayer(oplayer, mprice);
                        if (r.transactionSuccess()) {
                            String ecosuccess = plugin.getConfigManager().getLanguage().getString("economy-success");
                            String money = String.valueOf(mprice);
                            ecosuccess = ecosuccess.replace("%mobname%", entity.getName());
                            ecosuccess = ecosuccess.replace("%money%", money);
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', ecosuccess));
                        } else {
                            // A refused withdrawal returns silently, with no refund, leaving the
                            // mob in place.
                            return;
                        }
                    } else {
                        String ecofail = plugin.getConfigManager().getLanguage().getString("economy-fail");
                        String money = String.valueOf(mprice);
                        ecofail = ecofail.replace("%mobname%", entity.getName());
                        ecofail = ecofail.replace("%money%", money);
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', ecofail));
                        if (plugin.getConfig().getBoolean("refund-egg-on-fail")) {
                            if (!p.getGameMode().equals(GameMode.CREATIVE)) {
                                p.getInventory().addItem(regg);
                            }
                        }
                        return;
                    }
                } else {
                    // The global price replaces every per-mob price while
                    // mobs.global.economy.enable is true; the messages still use the entity's own
                    // name.
                    double gprice = plugin.getConfig().getDouble("mobs.global.economy.price");
                    if (plugin.getEconomy().getBalance(oplayer) >= gprice) {
                        EconomyResponse r = plugin.getEconomy().withdrawPlayer(oplayer, gprice);
                        if (r.transactionSuccess()) {
                            String ecosuccess = plugin.getConfigManager().getLanguage().getString("economy-success");
                            String money = String.valueOf(gprice);
                            ecosuccess = ecosuccess.replace("%mobname%", entity.getName());
                            ecosuccess = ecosuccess.replace("%money%", money);
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', ecosuccess));
                        } else {
                            return;
                        }
                    } else {
                        String ecofail = plugin.getConfigManager().getLanguage().getString("economy-fail");
                        String money = String.valueOf(gprice);
                        ecofail = ecofail.replace("%mobname%", entity.getName());
                        ecofail = ecofail.replace("%money%", money);
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', ecofail));
                        if (plugin.getConfig().getBoolean("refund-egg-on-fail")) {
                            if (!p.getGameMode().equals(GameMode.CREATIVE)) {
                                p.getInventory().addItem(regg);
                            }
                        }
                        return;
                    }
                }
            }
            // The saddle drops only once the catch succeeds, so a failed catch leaves it on the pig.
            if (entity instanceof Pig)
                if (((Pig)entity).hasSaddle()) {
                    entity.getWorld().dropItem(entity.getLocation(), new ItemStack(Material.SADDLE, 1));
                }
            // This is reached only after every gate and any charge have succeeded. It builds a
            // SpawnEggCreateEvent for this mob and thrower and calls onSpawnEggCreate to finish
            // the catch.
            new SpawnEggCreateEvent(plugin, entity, p).onSpawnEggCreate();
        }
    }
}
