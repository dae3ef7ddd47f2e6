// Stand-in for the Bukkit API (org.bukkit.Color): a plain replacement for tests and the stand-in server.
package org.bukkit;

public final class Color {
    public static final Color MAROON = fromRGB(128, 0, 0);

    private final int red, green, blue;

    private Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * No range check: components outside 0 to 255 are kept, where Bukkit's Color throws
     * IllegalArgumentException.
     */
    public static Color fromRGB(int red, int green, int blue) {
        return new Color(red, green, blue);
    }

    public static Color fromBGR(int blue, int green, int red) {
        return new Color(red, green, blue);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color c && c.red == red && c.green == green && c.blue == blue;
    }

    @Override
    public int hashCode() {
        return (red << 16) | (green << 8) | blue;
    }

    @Override
    public String toString() {
        return "Color[" + red + "," + green + "," + blue + "]";
    }
}
