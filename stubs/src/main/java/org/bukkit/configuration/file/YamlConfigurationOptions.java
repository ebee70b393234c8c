// Stand-in for the Paper API's org.bukkit.configuration.file.YamlConfigurationOptions: only what this plug-in and its libraries call.
package org.bukkit.configuration.file;

public final class YamlConfigurationOptions {
    private String header;
    private boolean copyDefaults;

    public YamlConfigurationOptions header(String header) {
        this.header = header;
        return this;
    }

    public YamlConfigurationOptions copyDefaults(boolean value) {
        this.copyDefaults = value;
        return this;
    }

    String header() { return header; }
    boolean copyDefaults() { return copyDefaults; }
}
