// Stand-in for Minecraft's NBT compound (intermediary class_2487): values under string keys.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Number> values = new HashMap<>();

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10548(String key, float value) {
        values.put(key, value);
    }

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public int method_10550(String key) {
        return values.getOrDefault(key, 0).intValue();
    }

    public float method_10583(String key) {
        return values.getOrDefault(key, 0).floatValue();
    }
}
