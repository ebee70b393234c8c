// Stand-in for the Paper API's org.bukkit.attribute.Attributable: only what this plug-in and its libraries call.
package org.bukkit.attribute;

public interface Attributable {
    AttributeInstance getAttribute(Attribute attribute);
}
