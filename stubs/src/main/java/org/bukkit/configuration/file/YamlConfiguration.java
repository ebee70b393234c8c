// Stand-in for the Paper API's org.bukkit.configuration.file.YamlConfiguration: only what this plug-in and its libraries call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A YAML file read and written with snakeyaml. */
public class YamlConfiguration extends FileConfiguration {
    private final YamlConfigurationOptions options = new YamlConfigurationOptions();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.isFile()) {
            try (Reader reader = new FileReader(file)) {
                Object data = new Yaml().load(reader);
                if (data instanceof Map<?, ?> map) {
                    map.forEach((k, v) -> config.root.put(String.valueOf(k), v));
                }
            } catch (IOException e) {
                // Read errors throw here, whereas Bukkit logs them and returns the empty
                // configuration.
                throw new IllegalStateException("Cannot load " + file, e);
            }
        }
        return config;
    }

    public YamlConfigurationOptions options() {
        return options;
    }

    public void save(File file) throws IOException {
        if (options.copyDefaults()) {
            defaults.forEach((path, value) -> {
                if (!isSet(path)) set(path, value);
            });
        }
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        try (Writer writer = new FileWriter(file)) {
            if (options.header() != null) {
                for (String line : options.header().split("\n")) writer.write("# " + line + "\n");
            }
            new Yaml(dumper).dump(root, writer);
        }
    }
}
