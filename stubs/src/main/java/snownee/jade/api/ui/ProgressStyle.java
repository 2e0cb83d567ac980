// Stand-in for Jade's progress style: draws a progress bar and its label.
package snownee.jade.api.ui;

import net.minecraft.class_2561;
import net.minecraft.class_332;

public abstract class ProgressStyle {

    public abstract ProgressStyle color(int color, int color2);

    public abstract ProgressStyle textColor(int color);

    public abstract void render(class_332 graphics, float x, float y, float width, float height, float progress,
                                class_2561 text);
}
