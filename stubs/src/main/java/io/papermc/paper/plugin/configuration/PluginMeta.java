// Stand-in for the Paper API's io.papermc.paper.plugin.configuration.PluginMeta: only what this plug-in and its libraries call.
package io.papermc.paper.plugin.configuration;

public interface PluginMeta {
    String getName();
    String getVersion();
}
