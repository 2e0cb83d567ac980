// Stand-in for the older Botany Pots pot block entity: its inventory, recipes, growth ticks and hopper flag.
package net.darkhax.botanypots.block;

import net.darkhax.botanypots.block.inv.BotanyPotContainer;
import net.minecraft.class_2586;

public class BlockEntityBotanyPot extends class_2586 {
    private final BotanyPotContainer inventory;
    private final Object cropRecipe;
    private final Object soilRecipe;
    private final int growthTicks;
    private final boolean hopper;

    /**
     * Every value here is fixed at construction and never changes, while the real pot's growth
     * ticks advance as the world ticks it.
     */
    public BlockEntityBotanyPot(BotanyPotContainer inventory, Object cropRecipe, Object soilRecipe, int growthTicks,
                                boolean hopper) {
        this.inventory = inventory;
        this.cropRecipe = cropRecipe;
        this.soilRecipe = soilRecipe;
        this.growthTicks = growthTicks;
        this.hopper = hopper;
    }

    public BotanyPotContainer getInventory() {
        return inventory;
    }

    public Object getCrop() {
        return cropRecipe;
    }

    public Object getSoil() {
        return soilRecipe;
    }

    public boolean isCropHarvestable() {
        return cropRecipe != null && growthTicks >= inventory.getRequiredGrowthTime();
    }

    public boolean isHopper() {
        return hopper;
    }

    public int getGrowthTime() {
        return growthTicks;
    }
}
