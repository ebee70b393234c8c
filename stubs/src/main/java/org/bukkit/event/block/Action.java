// Stand-in for the Paper API's org.bukkit.event.block.Action: only what this plug-in and its libraries call.
package org.bukkit.event.block;

public enum Action { LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK, LEFT_CLICK_AIR, RIGHT_CLICK_AIR, PHYSICAL }
