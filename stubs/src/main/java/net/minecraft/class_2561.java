// Stand-in for Minecraft's text (intermediary class_2561): a literal, or a key translated by the lang files.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    private static final Map<String, Map<String, String>> LANGS = new HashMap<>();

    private final String key;
    private final String literal;

    private class_2561(String key, String literal) {
        this.key = key;
        this.literal = literal;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, null);
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(null, literal);
    }

    public String getString() {
        if (key == null) return literal;
        // Keys read type.namespace.path, and each namespace ships assets/<namespace>/lang/en_us.json.
        String[] parts = key.split("\\.");
        // Only the en_us file of the key's second segment is searched here. Minecraft instead
        // looks keys up in the merged lang files of every namespace, in the player's language.
        return LANGS.computeIfAbsent(parts.length > 1 ? parts[1] : "minecraft", class_2561::load)
                .getOrDefault(key, key);
    }

    private static Map<String, String> load(String namespace) {
        InputStream in = class_2561.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) return Map.of();
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
