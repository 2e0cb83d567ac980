/*
 * Runs the mod's plugins outside the game from key=value arguments. The mod id is read from
 * mods.toml, every class under the root holding that file is loaded, each @Mod class with that id
 * is constructed, and each matching @WailaPlugin registers into one shared common registration and
 * one shared client registration. Options are applied only after registration. A pot of the chosen
 * generation then gets its server data, and the client tooltip is built from that same accessor
 * and printed.
 */
package com.prirelix.example;

import java.io.PrintStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.darkhax.botanypots.block.BlockBotanyPot;
import net.darkhax.botanypots.block.BlockEntityBotanyPot;
import net.darkhax.botanypots.block.inv.BotanyPotContainer;
import net.darkhax.botanypots.common.impl.block.BotanyPotBlock;
import net.darkhax.botanypots.common.impl.block.entity.BotanyPotBlockEntity;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraftforge.fml.common.Mod;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.ui.IElement;

/**
 * Plays the host's part: the loader finds and constructs the mod, Jade registers its plugins, and a player
 * looks at one pot built from the arguments (key=value: pot, seed, soil, recipe, growth, required, hopper,
 * bar_only, show_progress). Prints the mod it loaded and each tooltip line.
 */
public final class ExampleHost {

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        Map<String, String> arg = new HashMap<>();
        for (String pair : args) {
            // The limit of 2 keeps any later '=' in the value, so seed=a=b stores a=b. A bare word
            // maps to an empty string, which later parses as false. A repeated key keeps its last
            // value.
            String[] kv = pair.split("=", 2);
            arg.put(kv[0], kv.length > 1 ? kv[1] : "");
        }

        // The loader: the mod id from mods.toml, then every class of the jar that holds it.
        URI toml = ExampleHost.class.getResource("/META-INF/mods.toml").toURI();
        // Path.of on a jar: URI needs that jar's file system open, so it is opened here and left
        // open for the walk below.
        if (toml.getScheme().equals("jar")) FileSystems.newFileSystem(toml, Map.of());
        Path tomlPath = Path.of(toml);
        Matcher modIdLine = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(tomlPath));
        if (!modIdLine.find()) throw new IllegalStateException("mods.toml names no mod");
        String modId = modIdLine.group(1);
        Path root = tomlPath.getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            // Dropping the 6-character .class suffix and turning '/' into '.' makes
            // com/prirelix/PrireLix.class into com.prirelix.PrireLix.
            for (String name : files.map(root::relativize).map(Path::toString).filter(n -> n.endsWith(".class")).toList()) {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.')));
            }
        }

        IWailaCommonRegistration common = new IWailaCommonRegistration();
        IWailaClientRegistration client = new IWailaClientRegistration();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                // getConstructor needs a public no-argument constructor. The instance is only
                // built and its class named, then dropped.
                out.println("Loaded mod " + modId + ": " + type.getConstructor().newInstance().getClass().getName());
            }
        }
        // Jade: each plugin of that mod registers its common side, then its client side.
        for (Class<?> type : classes) {
            WailaPlugin plugin = type.getAnnotation(WailaPlugin.class);
            if (plugin != null && plugin.value().equals(modId)) {
                IWailaPlugin instance = (IWailaPlugin) type.getConstructor().newInstance();
                instance.register(common);
                instance.registerClient(client);
                out.println("Registered plugin " + type.getName());
            }
        }
        // These run after every registerClient, so a default that a plugin writes through
        // addConfig cannot overwrite them. Ids are modId:option.
        for (String option : List.of("bar_only", "show_progress")) {
            if (arg.containsKey(option)) {
                client.config.set(class_2960.method_60655(modId, option), Boolean.parseBoolean(arg.get(option)));
            }
        }

        // The pot looked at.
        class_1799 seed = new class_1799(arg.get("seed"));
        class_1799 soil = new class_1799(arg.get("soil"));
        Object recipe = "no".equals(arg.get("recipe")) ? null : "recipe";
        // Growth stays a string because the older pot takes whole ticks and the current one takes
        // a float. growth=37.5 works for the current pot, but makes Integer.parseInt throw for
        // pot=hwyla.
        String growth = arg.getOrDefault("growth", "0");
        int required = Integer.parseInt(arg.getOrDefault("required", "0"));
        boolean hopper = Boolean.parseBoolean(arg.get("hopper"));
        boolean older = "hwyla".equals(arg.get("pot"));
        class_2586 entity = older
                ? new BlockEntityBotanyPot(new BotanyPotContainer(seed, soil, required), recipe, recipe,
                        Integer.parseInt(growth), hopper)
                : new BotanyPotBlockEntity(seed, soil, recipe, recipe, required, Float.parseFloat(growth), hopper);
        // The block only selects, by class, which registered tooltip components run.
        Object block = older ? new BlockBotanyPot() : new BotanyPotBlock();

        // Server data first, then the tooltip the client builds from it.
        BlockAccessor accessor = new BlockAccessor(entity);
        common.appendServerData(accessor);
        ITooltip tooltip = new ITooltip();
        client.appendTooltip(block, tooltip, accessor);
        out.println("Tooltip of " + block.getClass().getSimpleName() + ": " + tooltip.size() + " line(s)");
        for (Object line : tooltip.lines) {
            if (line instanceof class_2561 text) {
                out.println("  " + text.getString());
            } else {
                // A line that is not text is taken as a bar element and rendered at 100x11 into a
                // recording class_332.
                class_332 graphics = new class_332();
                ((IElement) line).render(graphics, 0, 0, 100, 11);
                out.println("  progress bar, 100x11:");
                graphics.drawn.forEach(drawn -> out.println("    " + drawn));
            }
        }
    }
}
