// Stand-in for the Bukkit API (org.bukkit.attribute.AttributeInstance): a plain replacement for tests and the stand-in server.
package org.bukkit.attribute;

public interface AttributeInstance {
    void setBaseValue(double value);

    double getValue();
}
