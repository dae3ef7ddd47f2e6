// Stand-in for the Bukkit API (org.bukkit.Particle): a plain replacement for tests and the stand-in server.
package org.bukkit;

public enum Particle {
    REDSTONE, SMOKE_NORMAL;

    public static class DustOptions {
        private final Color color;
        private final float size;

        public DustOptions(Color color, float size) {
            this.color = color;
            this.size = size;
        }
    }
}
