package com.prirelix.hwyla;

import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.BoxStyle;
import snownee.jade.api.ui.IElementHelper;
import snownee.jade.api.ui.ProgressStyle;

public enum BotanyPotTooltipProvider implements IBlockComponentProvider {
    INSTANCE;

    private static final int TRACK = 0xFF242424;
    // Opaque ARGB colors for the bar fill and the label.
    private static final int LIME = 0xFF9BE22D;
    private static final int WHITE = 0xFFFFFFFF;


    @Override
    public class_2960 getUid() {
        return new class_2960("prirelix", "tooltip");
    }

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        // Turning this option off hides the status lines too, not just the bar.
        if (!config.get(BotanyPotHwylaPlugin.SHOW_PROGRESS)) {
            return;
        }

        class_2487 data = accessor.getServerData();
        // A missing state key means the server provider returned early because the block entity is
        // not a BotanyPot.
        if (!data.method_10545(BotanyPotDataProvider.STATE)) {
            return; // Not a botany pot (or unsupported pot)
        }

        int state = data.method_10550(BotanyPotDataProvider.STATE);

        // Non-progress states layer a clear status line instead of a bar.
        if (state == BotanyPotDataProvider.EMPTY_CROP) {
            // Inserts at index 3, or appends when the tooltip has fewer lines, so the index is
            // never past the end.
            tooltip.add(Math.min(3, tooltip.size()), class_2561.method_43471("tooltip.prirelix.no_crop"));
            return;
        }
        if (state == BotanyPotDataProvider.MISSING_SOIL) {
            tooltip.add(Math.min(3, tooltip.size()), class_2561.method_43471("tooltip.prirelix.needs_soil"));
            return;
        }
        if (state == BotanyPotDataProvider.INVALID_RECIPE) {
            // Crop placed but no crop+soil recipe applies — a clear status rather than
            // a misleading 0% bar.
            tooltip.add(Math.min(3, tooltip.size()), class_2561.method_43471("tooltip.prirelix.invalid_recipe"));
            return;
        }

        // A growing pot without a progress key shows nothing, since zero required time sends none;
        // READY still draws a full bar.
        if (!data.method_10545(BotanyPotDataProvider.PROGRESS) && state != BotanyPotDataProvider.READY) {
            return;
        }

        float progress = state == BotanyPotDataProvider.READY ? 1F : data.method_10583(BotanyPotDataProvider.PROGRESS);

        // Bar text: "" when in bar-only mode, "Ready" for harvestable pots, else a live
        // percent plus ETA (e.g. "75% · ~60s left").
        String label;
        if (config.get(BotanyPotHwylaPlugin.BAR_ONLY)) {
            label = "";
        } else if (state == BotanyPotDataProvider.READY) {
            label = class_2561.method_43471("tooltip.prirelix.ready").getString();
        } else {
            label = formatLabel(progress, data.method_10550(BotanyPotDataProvider.REMAINING));
        }

        IElementHelper elements = tooltip.getElementHelper();
        // Lime fill on a dark track with white text.
        tooltip.add(Math.min(3, tooltip.size()),
                elements.progress(progress, class_2561.method_43470(label), new LimeProgressStyle(), BoxStyle.getTransparent(), false));
    }

    private static String formatLabel(float progress, int remainingTicks) {
        int percent = Math.round(progress * 100f);
        // With no remaining ticks the label is the percent alone, e.g. progress 0.746 gives "75%".
        if (remainingTicks <= 0) {
            return percent + "%";
        }
        // Ceiling seconds so the countdown doesn't hit 0 just before the last second.
        long seconds = ((long) remainingTicks + 19) / 20;
        return percent + "% \u00b7 ~" + seconds + "s left";
    }

    /**
     * A {@link ProgressStyle} whose fill is a solid lime color (independent of Jade's
     * themed colors) on a dark track, with white text.
     */
    @SuppressWarnings("deprecation")
    private static final class LimeProgressStyle extends ProgressStyle {

        @Override
        public ProgressStyle color(int color, int color2) {
            // Ignore Jade's theme colors; always paint lime on the dark track.
            return this;
        }

        @Override
        public ProgressStyle textColor(int color) {
            // Ignore Jade's theme text color; keep the lime fill + readable text.
            return this;
        }

        @Override
        public void render(class_332 graphics, float x, float y, float width, float height, float progress, class_2561 text) {
            // Round the bar's edges to whole pixels.
            int left = Math.round(x);
            int top = Math.round(y);
            int right = Math.round(x + width);
            int bottom = Math.round(y + height);

            // Fill width is clamped to the track, e.g. a 100-pixel bar at 0.75 fills 75 pixels,
            // and progress above 1 never overflows it.
            int fill = Math.max(0, Math.min(right - left, Math.round((right - left) * progress)));
            graphics.method_25294(left, top, right, bottom, TRACK);
            // A zero-width fill is skipped, so at 0% only the track is drawn.
            if (fill > 0) {
                graphics.method_25294(left, top, left + fill, bottom, LIME);
            }

            // Bar-only mode passes an empty label, so no text is drawn.
            if (!text.getString().isEmpty()) {
                // Center the label on the bar (font line height is 9).
                class_327 font = class_310.method_1551().field_1772;
                graphics.method_51439(font, text,
                        Math.round(left + (width - font.method_27525(text)) / 2f),
                        Math.round(top + (height - 9.0F) / 2f),
                        WHITE,
                        true);
            }
        }
    }
}
