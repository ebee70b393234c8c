// Stand-in for the Paper API's org.bukkit.attribute.Attribute: only what this plug-in and its libraries call.
package org.bukkit.attribute;

public enum Attribute { MAX_HEALTH, MOVEMENT_SPEED }
