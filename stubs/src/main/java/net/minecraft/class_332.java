// Stand-in for Minecraft's draw context (intermediary class_332): records each fill and text instead of drawing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d,%d-%d,%d #%08X", x1, y1, x2, y2, color));
    }

    public void method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        drawn.add(String.format("text \"%s\" at %d,%d #%08X%s", text.getString(), x, y, color, shadow ? " shadow" : ""));
    }

    public void method_27534(class_327 font, class_2561 text, int centreX, int y, int color) {
        method_51439(font, text, centreX - font.method_27525(text) / 2, y, color, true);
    }
}
