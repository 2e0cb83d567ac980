// Stand-in for Jade's plugin config: a boolean under each config id.
package snownee.jade.api.config;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2960;

public class IPluginConfig {
    private final Map<class_2960, Boolean> values = new HashMap<>();

    public boolean get(class_2960 id) {
        return values.getOrDefault(id, false);
    }

    public void set(class_2960 id, boolean value) {
        values.put(id, value);
    }
}
