// Stand-in for the Bukkit API (org.bukkit.FireworkEffect): a plain replacement for tests and the stand-in server.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
    private final List<Color> colors;

    private FireworkEffect(List<Color> colors) {
        this.colors = List.copyOf(colors);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FireworkEffect f && f.colors.equals(colors);
    }

    @Override
    public int hashCode() {
        return colors.hashCode();
    }

    public static final class Builder {
        private final List<Color> colors = new ArrayList<>();

        public Builder withColor(Color color) {
            colors.add(color);
            return this;
        }

        /**
         * Builds an effect even when no color was added, unlike Bukkit, which throws for an effect
         * without colors.
         */
        public FireworkEffect build() {
            return new FireworkEffect(colors);
        }
    }
}
