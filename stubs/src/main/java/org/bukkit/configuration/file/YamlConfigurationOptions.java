// Stand-in for the Bukkit API (org.bukkit.configuration.file.YamlConfigurationOptions): a plain replacement for tests and the stand-in server.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
    boolean copyDefaults;
    String header;

    public YamlConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }

    public YamlConfigurationOptions header(String value) {
        header = value;
        return this;
    }
}
