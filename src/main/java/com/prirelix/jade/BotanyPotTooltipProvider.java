/*
 * Turns the server-supplied state into one Jade tooltip entry: a translated message for empty,
 * soil-less or invalid pots, otherwise a custom lime progress bar labelled with percent and time
 * left, or with a ready message. Each entry is inserted at index 3, or at the end if the tooltip
 * is shorter. Nothing is added when the tag lacks the state key.
 */
package com.prirelix.jade;

import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.BoxStyle;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;
import snownee.jade.api.ui.ProgressStyle;

public enum BotanyPotTooltipProvider implements IComponentProvider<BlockAccessor> {
    INSTANCE;

    /**
     * Fixed colours used by LimeProgressStyle; callers cannot change them because its colour
     * setters ignore their arguments.
     */
    private static final int LIME = 0xFF9BE22D;
    private static final int TRACK = 0xFF242424;
    private static final int WHITE = 0xFFFFFFFF;

    @Override
    public class_2960 getUid() {
        return class_2960.method_60655("prirelix", "botany_pot_tooltip");
    }

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        class_2487 data = accessor.getServerData();

        if (!data.method_10545(BotanyPotDataProvider.STATE)) return;

        int state = data.method_10550(BotanyPotDataProvider.STATE);

        if (state == BotanyPotDataProvider.EMPTY_CROP) {
            tooltip.add(Math.min(3, tooltip.size()), class_2561.method_43471("tooltip.prirelix.no_crop"));
            return;
        }

        if (state == BotanyPotDataProvider.MISSING_SOIL) {
            tooltip.add(Math.min(3, tooltip.size()),
                    class_2561.method_43471("tooltip.prirelix.needs_soil"));
            return;
        }

        if (state == BotanyPotDataProvider.INVALID_RECIPE) {
            tooltip.add(Math.min(3, tooltip.size()),
                    class_2561.method_43471("tooltip.prirelix.invalid_recipe"));
            return;
        }

        boolean barOnly = config.get(BotanyPotJadePlugin.BAR_ONLY);

        // A growing pot has no PROGRESS key when its required ticks were not positive, and then
        // gets no bar; READY needs none because its progress is forced to 1.
        if (!data.method_10545(BotanyPotDataProvider.PROGRESS) && state != BotanyPotDataProvider.READY) return;

        float progress = state == BotanyPotDataProvider.READY ? 1.0F :
                Math.max(0.0F, Math.min(1.0F, data.method_10583(BotanyPotDataProvider.PROGRESS)));

        // With bar-only on, the label is empty, which makes render skip drawing text.
        String label = barOnly ? "" :
                state == BotanyPotDataProvider.READY ?
                        class_2561.method_43471("tooltip.prirelix.ready").getString() :
                        formatProgress(progress, data.method_10550(BotanyPotDataProvider.REMAINING_TICKS), false);

        IElement bar = IElementHelper.get().progress(progress, class_2561.method_43470(label), new LimeProgressStyle(),
                BoxStyle.getTransparent(), false);

        tooltip.add(Math.min(3, tooltip.size()), bar);
    }

    private static String formatProgress(float progress, int remainingTicks, boolean barOnly) {
        if (barOnly) return "";

        // Example: progress 0.252 and 150 ticks give 25 and (150 + 19) / 20 = 8 whole seconds
        // rounded up, so "25% · ~8s left"; zero or negative ticks show only the percent.
        int percent = Math.round(progress * 100.0F);

        if (remainingTicks <= 0) return percent + "%";

        long seconds = (remainingTicks + 19L) / 20L;

        return percent + "% \u00b7 ~" + seconds + "s left";
    }

    private static final class LimeProgressStyle extends ProgressStyle {
        @Override
        public ProgressStyle color(int color, int color2) {
            return this;
        }

        @Override
        public ProgressStyle textColor(int color) {
            return this;
        }

        @Override
        public void render(class_332 graphics, float x, float y, float width, float height, float progress,
                           class_2561 text) {
            int left = Math.round(x);
            int top = Math.round(y);
            int right = Math.round(x + width);
            int bottom = Math.round(y + height);
            // Edges are rounded separately and the fill is clamped to the track width; e.g. x
            // 10.2, width 100.4 and progress 0.25 give left 10, right 111 and 25 filled pixels.
            int filled = Math.max(0, Math.min(right - left, Math.round((right - left) * progress)));

            // The dark track is drawn across the full width first, then the lime fill over its
            // left part.
            graphics.method_25294(left, top, right, bottom, TRACK);

            if (filled > 0) graphics.method_25294(left, top, left + filled, bottom, LIME);

            if (!text.getString().isEmpty()) {
                graphics.method_27534(class_310.method_1551().field_1772, text, (left + right) / 2,
                        top + (bottom - top - 9) / 2, WHITE);
            }
        }
    }
}
