// Stand-in for Jade's element helper: makes progress elements.
package snownee.jade.api.ui;

import net.minecraft.class_2561;

public class IElementHelper {
    private static final IElementHelper INSTANCE = new IElementHelper();

    public static IElementHelper get() {
        return INSTANCE;
    }

    /**
     * Ignores boxStyle and canDecrease, which Jade's progress element uses.
     */
    public IElement progress(float progress, class_2561 text, ProgressStyle style, BoxStyle boxStyle,
                             boolean canDecrease) {
        return new IElement(progress, text, style);
    }
}
