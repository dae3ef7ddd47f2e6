// Stand-in for the Bukkit API (org.bukkit.Particle): a plain replacement for tests and the stand-in server.
package org.bukkit;

public enum Particle {
    REDSTONE, SMOKE_NORMAL;

    // The colour and size only show in particles, which the stand-in does not show.
    public static class DustOptions {
        public DustOptions(Color color, float size) {
        }
    }
}
