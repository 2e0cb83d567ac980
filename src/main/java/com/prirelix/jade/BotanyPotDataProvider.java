/*
 * Classifies a botany pot on the server into one of five state codes and writes it into the tag
 * Jade sends to the client. Growing or ready pots also get progress and remaining ticks.
 * BotanyPotTooltipProvider reads the same keys and codes back.
 */
package com.prirelix.jade;

import net.darkhax.botanypots.common.impl.block.entity.BotanyPotBlockEntity;
import net.minecraft.class_2487;
import net.minecraft.class_2960;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IServerDataProvider;

public enum BotanyPotDataProvider implements IServerDataProvider<BlockAccessor> {
    INSTANCE;

    static final String STATE = "bp_state";
    static final String PROGRESS = "bp_progress";
    static final String REMAINING_TICKS = "bp_remaining";

    static final int GROWING = 0;
    static final int EMPTY_CROP = 1;
    static final int MISSING_SOIL = 2;
    static final int INVALID_RECIPE = 3;
    static final int READY = 4;

    @Override
    public class_2960 getUid() {
        return class_2960.method_60655("prirelix", "botany_pot_data");
    }

    @Override
    public void appendServerData(class_2487 data, BlockAccessor accessor) {
        if (!(accessor.getBlockEntity() instanceof BotanyPotBlockEntity pot)) return;

        int state;

        // Order matters: an empty seed wins over missing soil, and the crop and soil lookups run
        // only when both items are present.
        if (pot.getSeedItem().method_7960()) {
            state = EMPTY_CROP;
        } else if (pot.getSoilItem().method_7960()) {
            state = MISSING_SOIL;
        } else if (pot.getOrInvalidateCrop() == null || pot.getOrInvalidateSoil() == null) {
            state = INVALID_RECIPE;
        } else {
            // A pot that can harvest but is a hopper still reports GROWING.
            state = pot.canHarvest() && !pot.isHopper() ? READY : GROWING;
        }

        data.method_10569(STATE, state);

        if (state == GROWING || state == READY) {
            int requiredTicks = pot.getRequiredGrowthTicks();
            float growthTicks = pot.growthTime();
            // Example: 200 required ticks with 50.4 grown gives progress 0.252 and ceil(149.6) =
            // 150 remaining; with no positive requirement neither key is written.
            if (requiredTicks > 0) {
                float progress = Math.max(0.0F, Math.min(1.0F, growthTicks / requiredTicks));
                data.method_10548(PROGRESS, progress);
                data.method_10569(REMAINING_TICKS, Math.max(0, (int) Math.ceil(requiredTicks - growthTicks)));
            }
        }
    }
}
