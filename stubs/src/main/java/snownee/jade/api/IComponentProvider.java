// Stand-in for Jade's tooltip component provider.
package snownee.jade.api;

import net.minecraft.class_2960;
import snownee.jade.api.config.IPluginConfig;

public interface IComponentProvider<T> {

    class_2960 getUid();

    void appendTooltip(ITooltip tooltip, T accessor, IPluginConfig config);
}
