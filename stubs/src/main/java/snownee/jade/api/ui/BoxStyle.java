// Stand-in for Jade's box style.
package snownee.jade.api.ui;

public class BoxStyle {
    private static final BoxStyle TRANSPARENT = new BoxStyle();

    public static BoxStyle getTransparent() {
        return TRANSPARENT;
    }
}
