/*
 * Registers the botany pot integration with Jade: the server data provider is bound to the pot
 * block entity, and on the client a bar-only option (off by default) is added and the tooltip
 * component is bound to the pot block.
 */
package com.prirelix.jade;

import net.darkhax.botanypots.common.impl.block.BotanyPotBlock;
import net.darkhax.botanypots.common.impl.block.entity.BotanyPotBlockEntity;
import net.minecraft.class_2960;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin("prirelix")
public final class BotanyPotJadePlugin implements IWailaPlugin {
    /**
     * Config key read by the tooltip provider to drop the text from the progress bar.
     */
    public static final class_2960 BAR_ONLY = class_2960.method_60655("prirelix", "bar_only");

    @Override
    public void register(IWailaCommonRegistration registration) {
        registration.registerBlockDataProvider(BotanyPotDataProvider.INSTANCE, BotanyPotBlockEntity.class);
    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.addConfig(BAR_ONLY, false);
        registration.registerBlockComponent(BotanyPotTooltipProvider.INSTANCE, BotanyPotBlock.class);
    }
}
