// Stand-in for the Bukkit API (org.bukkit.potion.PotionData): a plain replacement for tests and the stand-in server.
package org.bukkit.potion;

public final class PotionData {
    private final PotionType type;

    public PotionData(PotionType type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PotionData d && d.type == type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
