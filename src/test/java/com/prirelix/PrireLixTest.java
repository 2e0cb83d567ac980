/*
 * Exercises each plugin through two helpers. serve gives a fresh common registration to the plugin
 * and writes server data into an accessor. show gives a fresh client registration, sets at most
 * one option after registration, and appends the tooltip for the kind's block class. Kind pairs
 * each plugin with its own pot generation, so parameterised tests run once per plugin.
 */
package com.prirelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prirelix.hwyla.BotanyPotHwylaPlugin;
import com.prirelix.jade.BotanyPotJadePlugin;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Stream;
import net.darkhax.botanypots.block.BlockBotanyPot;
import net.darkhax.botanypots.block.BlockEntityBotanyPot;
import net.darkhax.botanypots.block.inv.BotanyPotContainer;
import net.darkhax.botanypots.common.impl.block.BotanyPotBlock;
import net.darkhax.botanypots.common.impl.block.entity.BotanyPotBlockEntity;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraftforge.fml.common.Mod;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.EnumSource;
import org.junit.jupiter.params.provider.MethodSource;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.ui.IElement;

/** Each job run as Jade runs it: a plugin registers, then its providers serve and show one pot. */
class PrireLixTest {
    /**
     * The first fill every bar records: the track over the whole 100x11 area, in class_332's fill
     * format.
     */
    private static final String TRACK = "fill 0,0-100,11 #FF242424";

    /** The current pot under the Jade plugin, the older one under the Hwyla plugin. */
    enum Kind {
        JADE, HWYLA;

        IWailaPlugin plugin() {
            return this == JADE ? new BotanyPotJadePlugin() : new BotanyPotHwylaPlugin();
        }

        /**
         * The older pot takes whole ticks, so the cast truncates 37.5 to 37 for HWYLA. One object,
         * or null, serves as both the crop recipe and the soil recipe.
         */
        class_2586 pot(String seed, String soil, boolean recipe, float growth, int required, boolean hopper) {
            Object match = recipe ? "recipe" : null;
            return this == JADE
                    ? new BotanyPotBlockEntity(new class_1799(seed), new class_1799(soil), match, match, required,
                            growth, hopper)
                    : new BlockEntityBotanyPot(new BotanyPotContainer(new class_1799(seed), new class_1799(soil),
                            required), match, match, (int) growth, hopper);
        }

        class_2586 growing(float growth, int required) {
            return pot("wheat_seeds", "dirt", true, growth, required, false);
        }
    }

    private static BlockAccessor serve(Kind kind, class_2586 pot) {
        IWailaCommonRegistration common = new IWailaCommonRegistration();
        kind.plugin().register(common);
        BlockAccessor accessor = new BlockAccessor(pot);
        common.appendServerData(accessor);
        return accessor;
    }

    /**
     * The option is set after registerClient, so an addConfig default cannot override it. The
     * block's class picks which components run.
     */
    private static ITooltip show(Kind kind, BlockAccessor accessor, ITooltip tooltip, String option, boolean value) {
        IWailaClientRegistration client = new IWailaClientRegistration();
        kind.plugin().registerClient(client);
        if (option != null) client.config.set(class_2960.method_60655("prirelix", option), value);
        client.appendTooltip(kind == Kind.JADE ? new BotanyPotBlock() : new BlockBotanyPot(), tooltip, accessor);
        return tooltip;
    }

    private static ITooltip show(Kind kind, class_2586 pot) {
        return show(kind, serve(kind, pot), new ITooltip(), null, false);
    }

    /** A line as a player sees it: a text's words, or what a bar draws at 100x11. */
    private static String line(ITooltip tooltip, int index) {
        if (tooltip.lines.get(index) instanceof class_2561 text) return text.getString();
        class_332 graphics = new class_332();
        ((IElement) tooltip.lines.get(index)).render(graphics, 0, 0, 100, 11);
        return String.join("\n", graphics.drawn);
    }

    @Test
    void modLoadsUnderTheIdItsModsTomlNames() throws IOException {
        String toml = new String(PrireLix.class.getResourceAsStream("/META-INF/mods.toml").readAllBytes(),
                StandardCharsets.UTF_8);
        assertTrue(toml.contains("modId=\"" + PrireLix.class.getAnnotation(Mod.class).value() + "\""));
        assertNotNull(new PrireLix());
    }

    @ParameterizedTest
    @EnumSource(Kind.class)
    void pluginServesAndShowsItsOwnPotOnly(Kind kind) {
        // A growing pot gives exactly one line. The other generation's pot must receive no server
        // data at all, not even bp_state.
        assertEquals(1, show(kind, kind.growing(75, 100)).size());
        Kind other = kind == Kind.JADE ? Kind.HWYLA : Kind.JADE;
        assertFalse(serve(kind, other.growing(75, 100)).getServerData().method_10545("bp_state"));
    }

    @ParameterizedTest
    @EnumSource(Kind.class)
    void serverDataHoldsProgressAndRemainingTicksRoundedUp(Kind kind) {
        // At 37.5 of 100 ticks, JADE keeps 37.5: progress is 0.375, and 62.5 remaining ticks round
        // up to 63. HWYLA truncates to 37: progress is 0.37, inside the 0.01 tolerance, and
        // exactly 63 ticks remain.
        class_2487 data = serve(kind, kind.growing(37.5F, 100)).getServerData();
        assertEquals(0, data.method_10550("bp_state"));
        assertEquals(0.375F, data.method_10583("bp_progress"), 0.01F);
        assertEquals(63, data.method_10550("bp_remaining"));
    }

    /**
     * With 100 ticks required, 79 leaves 21 ticks and 80 leaves 20. The expected ~2s and ~1s mean
     * seconds are ticks over 20 rounded up: 1.05 gives 2 and 1.0 gives 1.
     */
    @ParameterizedTest
    @CsvSource({"JADE, 79, 79% \u00b7 ~2s", "JADE, 80, 80% \u00b7 ~1s", "HWYLA, 79, 79% \u00b7 ~2s",
            "HWYLA, 80, 80% \u00b7 ~1s"})
    void growingPotShowsPercentAndSecondsLeftRoundedUp(Kind kind, int growth, String label) {
        assertTrue(line(show(kind, kind.growing(growth, 100)), 0).contains("\"" + label + " left\""));
    }

    @ParameterizedTest
    @EnumSource(Kind.class)
    void readyBarDrawsLimeOverTheTrackWithItsLabelCentred(Kind kind) {
        // Label x 35 comes from centring at 50. "Ready" is 5 characters at 6 pixels each in the
        // class_327 font, 30 wide in all, so 50 - 15 = 35.
        assertEquals(TRACK + "\nfill 0,0-100,11 #FF9BE22D\ntext \"Ready\" at 35,1 #FFFFFFFF shadow",
                line(show(kind, kind.growing(100, 100)), 0));
    }

    /**
     * Each row passes every earlier check and fails only the one it names, which pins the order of
     * the checks. A full hopper pot stays in state 0 and shows 100% rather than Ready.
     */
    static Stream<Arguments> states() {
        return Stream.of(Kind.values()).flatMap(kind -> Stream.of(
                Arguments.of(kind, null, null, false, false, 1, "No crop planted"),
                Arguments.of(kind, "wheat_seeds", null, false, false, 2, "Needs soil"),
                Arguments.of(kind, "wheat_seeds", "dirt", false, false, 3, "No recipe for this crop and soil"),
                Arguments.of(kind, "wheat_seeds", "dirt", true, true, 0, "\"100%\""),
                Arguments.of(kind, "wheat_seeds", "dirt", true, false, 4, "\"Ready\"")));
    }

    @ParameterizedTest
    @MethodSource("states")
    void stateChecksRunInOrderAndAHopperIsNeverReady(Kind kind, String seed, String soil, boolean recipe,
                                                     boolean hopper, int state, String shown) {
        BlockAccessor accessor = serve(kind, kind.pot(seed, soil, recipe, 100, 100, hopper));
        assertEquals(state, accessor.getServerData().method_10550("bp_state"));
        assertTrue(line(show(kind, accessor, new ITooltip(), null, false), 0).contains(shown));
    }

    @ParameterizedTest
    @EnumSource(Kind.class)
    void progressIsClampedAndLeftOutWhenNoTicksAreRequired(Kind kind) {
        // 150 of 100 ticks must clamp to progress 1 and 0 remaining ticks, never a negative count.
        class_2487 over = serve(kind, kind.pot("wheat_seeds", "dirt", true, 150, 100, true)).getServerData();
        assertEquals(1F, over.method_10583("bp_progress"));
        assertEquals(0, over.method_10550("bp_remaining"));
        // With 0 ticks required, the progress key is left out and a hopper pot shows nothing. A
        // pot without a hopper at 0 of 0 counts as harvestable and shows Ready.
        BlockAccessor growing = serve(kind, kind.pot("wheat_seeds", "dirt", true, 0, 0, true));
        assertFalse(growing.getServerData().method_10545("bp_progress"));
        assertEquals(0, show(kind, growing, new ITooltip(), null, false).size());
        assertTrue(line(show(kind, kind.growing(0, 0)), 0).contains("\"Ready\""));
    }

    @ParameterizedTest
    @EnumSource(Kind.class)
    void barOnlyDrawsTheBarWithoutItsLabel(Kind kind) {
        // bar_only draws the track and a fill to 75 pixels, 75% of the 100 width, with no text
        // command after it.
        ITooltip tooltip = show(kind, serve(kind, kind.growing(75, 100)), new ITooltip(), "bar_only", true);
        assertEquals(TRACK + "\nfill 0,0-75,11 #FF9BE22D", line(tooltip, 0));
    }

    @Test
    void showProgressOffHidesEveryLineOfTheOlderPlugin() {
        // Both an empty pot and a growing one must give no lines at all.
        for (class_2586 pot : List.of(Kind.HWYLA.pot(null, null, false, 0, 0, false), Kind.HWYLA.growing(75, 100))) {
            assertEquals(0, show(Kind.HWYLA, serve(Kind.HWYLA, pot), new ITooltip(), "show_progress", false).size());
        }
    }

    @ParameterizedTest
    @EnumSource(Kind.class)
    void statusLineGoesAtIndexThreeOrAtTheEnd(Kind kind) {
        BlockAccessor empty = serve(kind, kind.pot(null, null, false, 0, 0, false));
        // The status goes in at min(3, size). After 2 lines it lands at index 2, the end; among 5
        // lines it lands at index 3.
        for (int lines : new int[] {2, 5}) {
            ITooltip tooltip = new ITooltip();
            for (int i = 0; i < lines; i++) tooltip.add(i, class_2561.method_43470("line " + i));
            assertEquals("No crop planted", line(show(kind, empty, tooltip, null, false), Math.min(3, lines)));
        }
    }

    @ParameterizedTest
    @EnumSource(Kind.class)
    void fillStaysOnTheTrackAndIsSkippedAtZero(Kind kind) {
        // At progress 0 the fill colour must not appear anywhere.
        assertFalse(line(show(kind, kind.growing(0, 100)), 0).contains("#FF9BE22D"));
        // An accessor with no block entity and hand-written data runs no provider. The client
        // reads progress 1.5 as given, and must still stop the fill at 100, the track's edge.
        BlockAccessor overfull = new BlockAccessor(null);
        overfull.getServerData().method_10569("bp_state", 0);
        overfull.getServerData().method_10548("bp_progress", 1.5F);
        assertTrue(line(show(kind, overfull, new ITooltip(), null, false), 0)
                .startsWith(TRACK + "\nfill 0,0-100,11 #FF9BE22D"));
    }
}
