// Stand-in for Minecraft's item stack (intermediary class_1799): an item name, empty when there is none.
package net.minecraft;

public class class_1799 {
    private final String item;

    public class_1799(String item) {
        this.item = item;
    }

    public boolean method_7960() {
        return item == null || item.isEmpty();
    }
}
