// Stand-in for Jade's common registration: keeps the data providers and runs them as Jade's server does.
package snownee.jade.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.class_2586;

public class IWailaCommonRegistration {
    private final List<Map.Entry<Class<?>, IServerDataProvider<BlockAccessor>>> dataProviders = new ArrayList<>();

    public void registerBlockDataProvider(IServerDataProvider<BlockAccessor> provider,
                                          Class<? extends class_2586> blockEntityClass) {
        dataProviders.add(Map.entry(blockEntityClass, provider));
    }

    /** Runs each provider registered for the accessor's block entity into its server data. */
    public void appendServerData(BlockAccessor accessor) {
        for (Map.Entry<Class<?>, IServerDataProvider<BlockAccessor>> entry : dataProviders) {
            if (entry.getKey().isInstance(accessor.getBlockEntity())) {
                entry.getValue().appendServerData(accessor.getServerData(), accessor);
            }
        }
    }
}
