/*
 * Hooks botany pots into Jade: common registration binds a data provider to the pot block entity,
 * while client registration adds two boolean config keys and a tooltip component for the pot
 * block.
 */
package com.prirelix.hwyla;

import net.darkhax.botanypots.block.BlockBotanyPot;
import net.darkhax.botanypots.block.BlockEntityBotanyPot;
import net.minecraft.class_2960;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin("prirelix")
public final class BotanyPotHwylaPlugin implements IWailaPlugin {
    /**
     * Config key in the "prirelix" namespace, registered on the client with default true.
     */
    public static final class_2960 SHOW_PROGRESS = new class_2960("prirelix", "show_progress");
    /**
     * Registered on the client with default false.
     */
    public static final class_2960 BAR_ONLY = new class_2960("prirelix", "bar_only");

    @Override
    public void register(IWailaCommonRegistration registration) {
        // Bound to the block entity class, not the block class used on the client side below.
        registration.registerBlockDataProvider(BotanyPotDataProvider.INSTANCE, BlockEntityBotanyPot.class);
    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.addConfig(SHOW_PROGRESS, true);
        registration.addConfig(BAR_ONLY, false);
        registration.registerBlockComponent(BotanyPotTooltipProvider.INSTANCE, BlockBotanyPot.class);
    }
}
