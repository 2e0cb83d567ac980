// Stand-in for the current Botany Pots pot block entity: its stacks, recipes, growth ticks and hopper flag.
package net.darkhax.botanypots.common.impl.block.entity;

import net.minecraft.class_1799;
import net.minecraft.class_2586;

public class BotanyPotBlockEntity extends class_2586 {
    private final class_1799 seed;
    private final class_1799 soil;
    private final Object cropRecipe;
    private final Object soilRecipe;
    private final int requiredTicks;
    private final float growthTicks;
    private final boolean hopper;

    /**
     * Every value here is fixed at construction and never changes, while the real pot's growth
     * advances as the world ticks it.
     */
    public BotanyPotBlockEntity(class_1799 seed, class_1799 soil, Object cropRecipe, Object soilRecipe,
                                int requiredTicks, float growthTicks, boolean hopper) {
        this.seed = seed;
        this.soil = soil;
        this.cropRecipe = cropRecipe;
        this.soilRecipe = soilRecipe;
        this.requiredTicks = requiredTicks;
        this.growthTicks = growthTicks;
        this.hopper = hopper;
    }

    public class_1799 getSeedItem() {
        return seed;
    }

    public class_1799 getSoilItem() {
        return soil;
    }

    public Object getOrInvalidateCrop() {
        return cropRecipe;
    }

    public Object getOrInvalidateSoil() {
        return soilRecipe;
    }

    public boolean canHarvest() {
        return cropRecipe != null && growthTicks >= requiredTicks;
    }

    public boolean isHopper() {
        return hopper;
    }

    public int getRequiredGrowthTicks() {
        return requiredTicks;
    }

    public float growthTime() {
        return growthTicks;
    }
}
