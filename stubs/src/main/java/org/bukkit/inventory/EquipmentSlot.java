// Stand-in for the Paper API's org.bukkit.inventory.EquipmentSlot: only what this plug-in and its libraries call.
package org.bukkit.inventory;

public enum EquipmentSlot { HAND, OFF_HAND, FEET, LEGS, CHEST, HEAD, BODY, SADDLE }
