/*
 * Robolectric tests of the mineral data rules: how database rows become Mineral objects, how
 * numeric ranges expand to tenths and filter the list, and how image credits and colours are
 * looked up by name and index.
 */
package com.dalronix.geohelper;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MineralRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own helper.
     */
    private final MineralListHelper helper = new MineralListHelper(context);

    private static List<String> names(List<Mineral> minerals) {
        List<String> names = new ArrayList<String>();
        for (Mineral mineral : minerals) {
            names.add(mineral.getName());
        }
        return names;
    }

    @Test
    public void databaseRowsBecomeMineralsWithSplitLowercasedValuesAndImages() {
        // Splitting on commas gives "Red" and " Green", which removeSpaces and toLowercase turn
        // into red and green.
        assertArrayEquals(new String[]{"red", "green"},
                FileHandlingCSV.toLowercase(FileHandlingCSV.removeSpaces("Red, Green".split(","))));
        Mineral quartz = helper.getMineral("Quartz");
        assertArrayEquals(new String[]{"colorless", "white", "purple", "pink", "gray"}, quartz.getColors());
        // An empty attribute field still yields one empty string, not an empty array.
        assertArrayEquals(new String[]{""}, quartz.getAttributes());
        assertTrue(quartz.hasProperty("vitreous", "Luster"));
        // The value must match in case: "vitreous" with "Luster" holds, while "Vitreous" with
        // "luster" does not.
        assertFalse(quartz.hasProperty("Vitreous", "luster"));
        assertEquals(2, quartz.getAmountOfImages());
        assertEquals(R.drawable.quartz1, quartz.getImageId(1));
        assertArrayEquals(new String[]{"reacts with acid", "double refraction"},
                helper.getMineral("Calcite").getAttributes());
        // Mineral names are matched exactly, so lowercase "quartz" finds nothing and gives null.
        assertEquals(null, helper.getMineral("quartz"));
    }

    @Test
    public void rangesAreExpandedToExactTenthsAndBoundsAreInclusive() {
        // "2.5-3" expands to every tenth from 2.5 to 3.0 inclusive, and a single "4" adds 4.0.
        assertArrayEquals(new Double[]{2.5, 2.6, 2.7, 2.8, 2.9, 3.0, 4.0},
                helper.getMineral("Quartz").extractDoubles(new String[]{"2.5-3", "4"}));
        assertArrayEquals(new double[]{6.0, 6.1, 6.2, 6.3, 6.4, 6.5},
                helper.getMineral("Pyrite").getDoubleHardnesses(), 0);
        // 2.5 splits into its whole part 2 and its tenths digit 5.
        assertArrayEquals(new int[]{2, 5}, helper.getMineral("Quartz").getIntFromDouble(2.5));

        // Bounds are inclusive, and the results keep the list order.
        assertEquals(Arrays.asList("Quartz", "Pyrite", "Magnetite"), names(helper.getWithProperty(6.5, 7.0, "hardness")));
        assertEquals(Arrays.asList("Halite", "Sulfur"), names(helper.getWithProperty(2.07, 2.17, "density")));
        // A lower bound above the upper bound matches nothing.
        assertEquals(0, helper.getWithProperty(7.0, 6.5, "hardness").size());
        assertArrayEquals(new double[]{1, 9}, helper.getLowestAndHighestHardness(), 0);
        // These are the extremes over all minerals: hardness 1 to 9, density 2.07 to 7.5.
        assertArrayEquals(new double[]{2.07, 7.5}, helper.getLowestAndHighestDensity(), 0);
        assertEquals(Arrays.asList("Hematite", "Corundum"), names(helper.getWithProperty("red", "color")));
    }

    @Test
    public void imageCreditsAreFoundByNameAndNumber() {
        BildeHandler bilder = new BildeHandler(context);
        // allInfoToMemory loads the credit data and runs before every lookup here.
        bilder.allInfoToMemory();
        assertArrayEquals(new String[]{"Placeholder image"}, bilder.getForfattere("Gypsum (selenite)"));
        assertArrayEquals(new String[]{"https://en.wikipedia.org/wiki/Gypsum"}, bilder.getLinker("Gypsum (Selenite)"));
        assertEquals(2, bilder.getLinker("QUARTZ").length);
        // Names match regardless of case but must be whole, so "Gypsum" alone finds no credits.
        assertEquals(0, bilder.getForfattere("Gypsum").length);
        assertEquals("Placeholder image", bilder.getForfatter("quartz", 1));
        assertEquals("https://en.wikipedia.org/wiki/Quartz", bilder.getLink("Quartz", 1));
        assertEquals("#90A4AE", bilder.getFargeL("Quartz", 1));
        assertEquals("#D7CCC8", bilder.getFargeB("Gypsum (selenite)", 0));
        // a colour lookup leaves the stored names as they were for the other lookups
        assertEquals("https://en.wikipedia.org/wiki/Gypsum", bilder.getLink("Gypsum (selenite)", 0));
        assertEquals(1, bilder.getForfattere("Gypsum (selenite)").length);
        assertTrue(bilder.inneolderTall(12, "kvarts,12,rød"));
        // inneolderTall matches a whole comma-separated field, so 1 is not found inside 12.
        assertFalse(bilder.inneolderTall(1, "kvarts,12,rød"));
    }
}
