// Stand-in for the Paper API's org.bukkit.attribute.AttributeInstance: only what this plug-in and its libraries call.
package org.bukkit.attribute;

public interface AttributeInstance {
    Attribute getAttribute();
    double getBaseValue();
    void setBaseValue(double value);
    double getValue();
}
