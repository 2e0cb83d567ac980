// Stand-in for Jade's client registration: keeps the configs and components and runs them as Jade's client does.
package snownee.jade.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.class_2960;
import snownee.jade.api.config.IPluginConfig;

public class IWailaClientRegistration {
    public final IPluginConfig config = new IPluginConfig();
    private final List<Map.Entry<Class<?>, IComponentProvider<BlockAccessor>>> components = new ArrayList<>();

    public void addConfig(class_2960 id, boolean defaultValue) {
        config.set(id, defaultValue);
    }

    public void registerBlockComponent(IComponentProvider<BlockAccessor> provider, Class<?> blockClass) {
        components.add(Map.entry(blockClass, provider));
    }

    /** Runs each component registered for the block into the tooltip, with this registration's config. */
    public void appendTooltip(Object block, ITooltip tooltip, BlockAccessor accessor) {
        for (Map.Entry<Class<?>, IComponentProvider<BlockAccessor>> entry : components) {
            if (entry.getKey().isInstance(block)) entry.getValue().appendTooltip(tooltip, accessor, config);
        }
    }
}
