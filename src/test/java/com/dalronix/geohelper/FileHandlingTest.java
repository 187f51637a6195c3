/*
 * Robolectric tests for the two text-file stores. The property list is created with its defaults
 * at version 0, and the stored version then decides whether a new read returns them. Range values
 * are written once and read back by a new instance.
 */
package com.dalronix.geohelper;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FileHandlingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void propertyListIsWrittenOnFirstRunAndKeepsItsVersion() {
        String[] defaults = {"color", "luster", "streak", "crystal form", "hardness", "fracture", "crystal system",
                "attribute", "cleavage", "density"};
        FileHandlingTXT_Properties properties = new FileHandlingTXT_Properties(context);
        // Each Robolectric test starts from a fresh application, so no property file exists yet.
        assertFalse(properties.doesFileExist());
        properties.makeArray();
        assertTrue(properties.doesFileExist());
        assertArrayEquals(defaults, properties.getArray());
        assertTrue(properties.checkVersion(0));

        properties.editFile(3);
        assertTrue(properties.checkVersion(3));
        // editFile(3) moves the stored version to 3, yet a fresh instance still reads the ten
        // defaults.
        assertFalse(properties.checkVersion(0));
        FileHandlingTXT_Properties reread = new FileHandlingTXT_Properties(context);
        reread.makeArray();
        assertArrayEquals(defaults, reread.getArray());

        properties.updateVersion(4);
        assertTrue(properties.checkVersion(4));
        reread.makeArray();
        // After updateVersion(4), the same reread gives an empty array rather than the defaults.
        assertEquals(0, reread.getArray().length);
    }

    @Test
    public void rangeValuesAreWrittenWhenAbsentAndReadBackWhenPresent() {
        FileHandlingTXT_RangeValues rangeValues = new FileHandlingTXT_RangeValues(context);
        rangeValues.setArray(new Double[]{1.5, 6.5, 2.07, 7.5});
        rangeValues.makeArray();

        FileHandlingTXT_RangeValues reread = new FileHandlingTXT_RangeValues(context);
        // setKonstanter is called before makeArray on the new instance, which then finds the file
        // the first instance wrote.
        reread.setKonstanter();
        reread.makeArray();
        assertArrayEquals(new Double[]{1.5, 6.5, 2.07, 7.5}, reread.getArray());
    }
}
