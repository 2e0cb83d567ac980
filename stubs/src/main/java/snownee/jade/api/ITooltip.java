// Stand-in for Jade's tooltip: its lines, each a text or an element.
package snownee.jade.api;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2561;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

public class ITooltip {
    public final List<Object> lines = new ArrayList<>();

    public void add(int index, class_2561 text) {
        lines.add(index, text);
    }

    public void add(int index, IElement element) {
        lines.add(index, element);
    }

    public int size() {
        return lines.size();
    }

    public IElementHelper getElementHelper() {
        return IElementHelper.get();
    }
}
