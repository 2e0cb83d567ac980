/*
 * Computes a Botany Pot's growth status on the server and stores it in a compound tag for Jade.
 * The status is picked in a fixed order: empty crop slot, empty soil slot, missing crop or soil
 * recipe, harvestable non-hopper pot, otherwise growing. Progress and remaining ticks are added
 * only for growing or ready pots.
 */
package com.prirelix.hwyla;

import net.darkhax.botanypots.block.BlockEntityBotanyPot;
import net.darkhax.botanypots.block.inv.BotanyPotContainer;
import net.minecraft.class_2487;
import net.minecraft.class_2960;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IServerDataProvider;

public enum BotanyPotDataProvider implements IServerDataProvider<BlockAccessor> {
    INSTANCE;

    static final String STATE = "bp_state";
    static final String PROGRESS = "bp_progress";
    static final String REMAINING = "bp_remaining";

    /**
     * These codes are written as plain ints, and the tooltip provider compares against the same
     * constants.
     */
    static final int GROWING = 0;
    static final int EMPTY_CROP = 1;
    static final int MISSING_SOIL = 2;
    static final int INVALID_RECIPE = 3;
    static final int READY = 4;

    @Override
    public class_2960 getUid() {
        return new class_2960("prirelix", "server_data");
    }

    @Override
    public void appendServerData(class_2487 data, BlockAccessor accessor) {
        // Writing nothing for other blocks leaves the state key absent.
        if (!(accessor.getBlockEntity() instanceof BlockEntityBotanyPot pot)) {
            return;
        }

        BotanyPotContainer inventory = pot.getInventory();

        int state;
        if (inventory.getCropStack().method_7960()) {
            state = EMPTY_CROP;
        } else if (inventory.getSoilStack().method_7960()) {
            state = MISSING_SOIL;
        } else if (pot.getCrop() == null || pot.getSoil() == null) {
            state = INVALID_RECIPE;
        } else if (pot.isCropHarvestable() && !pot.isHopper()) {
            // Hopper pots are never reported as ready; they count as growing.
            state = READY;
        } else {
            state = GROWING;
        }
        data.method_10569(STATE, state);

        if (state == GROWING || state == READY) {
            int requiredTicks = inventory.getRequiredGrowthTime();
            int currentTicks = pot.getGrowthTime();
            // Guards the division; with no positive required time, no progress keys are written.
            if (requiredTicks > 0) {
                // For example, 150 of 200 ticks gives 0.75 and 50 remaining; overshoot clamps to 1
                // and 0.
                float progress = Math.max(0f, Math.min(1f, (float) currentTicks / requiredTicks));
                data.method_10548(PROGRESS, progress);
                data.method_10569(REMAINING, Math.max(0, requiredTicks - currentTicks));
            }
        }
    }
}
