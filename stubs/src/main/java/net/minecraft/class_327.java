// Stand-in for Minecraft's font (intermediary class_327): 6 pixels a character, lines 9 high.
package net.minecraft;

public class class_327 {

    public int method_27525(class_2561 text) {
        return text.getString().length() * 6;
    }
}
