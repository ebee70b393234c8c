// Stand-in for Paper's attribute instances: a base value and no modifiers.
package standin;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;

public final class SimpleAttribute implements AttributeInstance {
    private final Attribute attribute;
    private double baseValue;

    public SimpleAttribute(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    @Override public Attribute getAttribute() { return attribute; }
    @Override public double getBaseValue() { return baseValue; }
    @Override public void setBaseValue(double value) { baseValue = value; }
    /**
     * Returns the base value alone; on the server modifiers also count.
     */
    @Override public double getValue() { return baseValue; }
}
