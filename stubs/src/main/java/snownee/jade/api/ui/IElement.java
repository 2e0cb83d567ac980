// Stand-in for Jade's tooltip element: a progress bar drawn by its style.
package snownee.jade.api.ui;

import net.minecraft.class_2561;
import net.minecraft.class_332;

public class IElement {
    private final float progress;
    private final class_2561 text;
    private final ProgressStyle style;

    IElement(float progress, class_2561 text, ProgressStyle style) {
        this.progress = progress;
        this.text = text;
        this.style = style;
    }

    public void render(class_332 graphics, float x, float y, float width, float height) {
        style.render(graphics, x, y, width, height, progress, text);
    }
}
