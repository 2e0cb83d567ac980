package com.prirelix.hwyla;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Dimension;

import mcp.mobius.waila.api.ICommonAccessor;
import mcp.mobius.waila.api.ITooltipRenderer;
import mcp.mobius.waila.overlay.DisplayUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundNBT;

/**
 * Custom Hwyla renderer for growth progress that shows a plain 0-100% bar.
 * Uses Waila's DisplayUtil to draw the bar rectangles.
 */
public final class GrowthBarRenderer implements ITooltipRenderer {
    private static final int WIDTH = 128;
    private static final int HEIGHT = 11; // bar + label text
    private static final int BAR_HEIGHT = 7;

    private static final int LIME = 0xFF9BE22D; // solid lime green
    private static final int TRACK = 0xFF242424; // dark track

    @Override
    public Dimension getSize(CompoundNBT data, ICommonAccessor accessor) {
        return new Dimension(WIDTH, HEIGHT);
    }

    @Override
    public void draw(CompoundNBT data, ICommonAccessor accessor, int x, int y) {
        // Clamping keeps the fill width within 0 to WIDTH, so out-of-range progress never draws
        // past either end of the track.
        float progress = Math.max(0f, Math.min(1f, data.func_74760_g("progress")));
        // For example, 0.5 fills 64 of 128 pixels, and 0.003 rounds to 0.
        int filled = Math.round(WIDTH * progress);

        // Background track
        DisplayUtil.drawGradientRect(new MatrixStack(), x, y + 2, x + WIDTH, y + 2 + BAR_HEIGHT, TRACK, TRACK);

        // Skips drawing the fill when rounding leaves no width.
        if (filled > 0) {
            DisplayUtil.drawGradientRect(new MatrixStack(), x, y + 2, x + filled, y + 2 + BAR_HEIGHT, LIME, LIME);
        }

        String label = data.func_74779_i("label");
        if (!label.isEmpty()) {
            int textWidth = Minecraft.func_71410_x().field_71466_p.func_78256_a(label);
            // A label wider than WIDTH gives a negative offset and starts left of x.
            int tx = x + (WIDTH - textWidth) / 2;
            // Label centred over the bar
            Minecraft.func_71410_x().field_71466_p.func_238405_a_(new MatrixStack(), label, tx, y + 1, 0xFFFFFFFF);
        }
    }
}
