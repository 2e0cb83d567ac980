// Stand-in for the older Botany Pots pot inventory: its crop and soil stacks and the ticks its crop needs.
package net.darkhax.botanypots.block.inv;

import net.minecraft.class_1799;

public class BotanyPotContainer {
    private final class_1799 crop;
    private final class_1799 soil;
    private final int requiredTicks;

    public BotanyPotContainer(class_1799 crop, class_1799 soil, int requiredTicks) {
        this.crop = crop;
        this.soil = soil;
        this.requiredTicks = requiredTicks;
    }

    public class_1799 getCropStack() {
        return crop;
    }

    public class_1799 getSoilStack() {
        return soil;
    }

    public int getRequiredGrowthTime() {
        return requiredTicks;
    }
}
