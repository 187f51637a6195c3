/*
 * Robolectric tests that drive MainActivity through its views, as a user would. A radio choice
 * plus Select filters the minerals, Skip passes a question, Back and the system back undo steps,
 * and a range bar serves the numeric questions. The helpers read state from the question text, the
 * radio group's children and the activity's mineralListHelper list, so the tests depend on those
 * view ids and that package-visible field. Results leave through an intent to LikelyRocks that
 * carries the mineral names in POSSIBLEROCKS.
 */
package com.dalronix.geohelper;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.appyvet.rangebar.RangeBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity launch() {
        // setup() takes the activity through create, start and resume, so the first question is
        // already on screen.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String question(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.propertyNameString)).getText().toString();
    }

    /**
     * Options come back in child order, which choose relies on to turn an option's text into a
     * child index.
     */
    private static List<String> options(MainActivity activity) {
        RadioGroup group = (RadioGroup) activity.findViewById(R.id.radiobuttons);
        List<String> options = new ArrayList<String>();
        for (int i = 0; i < group.getChildCount(); i++) {
            options.add(((RadioButton) group.getChildAt(i)).getText().toString());
        }
        return options;
    }

    private static List<String> minerals(MainActivity activity) {
        List<String> names = new ArrayList<String>();
        // Reads the list as the activity currently holds it, so it shows the minerals left after
        // each filtering step.
        for (Mineral mineral : activity.mineralListHelper.getList()) {
            names.add(mineral.getName());
        }
        return names;
    }

    private static void press(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** checks the radio option with this text and presses Select */
    private static void choose(MainActivity activity, String option) {
        RadioGroup group = (RadioGroup) activity.findViewById(R.id.radiobuttons);
        // An option that is not shown gives index -1. getChildAt then returns null and the click
        // throws, so the test fails at the choice itself.
        group.getChildAt(options(activity).indexOf(option)).performClick();
        press(activity, R.id.selectButton);
    }

    private static void selectRange(MainActivity activity, float left, float right) {
        ((RangeBar) activity.findViewById(R.id.rangebar)).setRangePinsByValue(left, right);
        press(activity, R.id.selectButton);
    }

    @Test
    public void launcherOpensTheColorQuestion() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launcher entry must resolve to MainActivity, and the activity is then
        // built with that same intent.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();

        assertEquals("Choose a color", question(activity));
        assertEquals(Arrays.asList("colorless", "white", "purple", "pink", "gray", "yellow", "green", "black",
                "red", "silver", "brown", "blue"), options(activity));
        // The first colour option starts checked and Back starts disabled, with all 15 minerals
        // still in the list.
        assertTrue(((RadioButton) ((RadioGroup) activity.findViewById(R.id.radiobuttons)).getChildAt(0)).isChecked());
        assertFalse(activity.findViewById(R.id.backButton).isEnabled());
        assertEquals(15, minerals(activity).size());
    }

    @Test
    public void choiceKeepsTheMineralsWithItAndNarrowsTheNextQuestion() {
        MainActivity activity = launch();
        choose(activity, "red");

        assertEquals(Arrays.asList("Hematite", "Corundum"), minerals(activity));
        assertEquals("Choose a luster", question(activity));
        // Only these four lusters are offered for the two red minerals, in this order, and Back
        // becomes enabled after the first choice.
        assertEquals(Arrays.asList("metallic", "earthy", "adamantine", "vitreous"), options(activity));
        assertTrue(activity.findViewById(R.id.backButton).isEnabled());
    }

    @Test
    public void rangeKeepsTheMineralsBetweenThePinsAndRefusesAnEmptyRange() {
        MainActivity whole = launch();
        // Skips forward to the density question; the loop would not end if that question were
        // never reached.
        while (!question(whole).equals("Choose density")) {
            press(whole, R.id.skipButton);
        }
        press(whole, R.id.selectButton);
        // the pins as placed, at both ends of 2.07 to 7.5, keep every mineral in the results
        List<String> results = Arrays.asList(shadowOf(whole).getNextStartedActivity().getStringArrayExtra("POSSIBLEROCKS"));
        assertEquals(15, results.size());
        assertTrue(results.contains("Galena"));

        MainActivity activity = launch();
        choose(activity, "yellow");
        press(activity, R.id.skipButton);
        press(activity, R.id.skipButton);
        press(activity, R.id.skipButton);
        // Yellow keeps four minerals, and skipping luster, streak and crystal form reaches
        // hardness, a numeric question.
        assertEquals("Choose hardness", question(activity));
        RangeBar rangeBar = (RangeBar) activity.findViewById(R.id.rangebar);
        // For a numeric question the range bar replaces the scrolling radio list, and for these
        // four minerals its pins start at 1.5 and 6.5.
        assertEquals(View.VISIBLE, rangeBar.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.scrollView1).getVisibility());
        assertEquals("1.5", rangeBar.getLeftPinValue());
        assertEquals("6.5", rangeBar.getRightPinValue());

        selectRange(activity, 4.5f, 5.5f);
        // A range that holds none of the four is refused with a toast, leaving the question and
        // the list unchanged.
        assertEquals("No minerals within the selected range..", ShadowToast.getTextOfLatestToast());
        assertEquals("Choose hardness", question(activity));
        assertEquals(Arrays.asList("Calcite", "Fluorite", "Pyrite", "Sulfur"), minerals(activity));

        selectRange(activity, 2.5f, 3.9f);
        // The range 2.5 to 3.9 keeps Calcite and Sulfur and drops the other two.
        assertEquals(Arrays.asList("Calcite", "Sulfur"), minerals(activity));
    }

    @Test
    public void skipKeepsTheListAndBackRestoresItUntilTheActivityCloses() {
        MainActivity activity = launch();
        choose(activity, "red");
        press(activity, R.id.skipButton);
        assertEquals("Choose a streak", question(activity));
        // Skip moves to the next question without changing the minerals.
        assertEquals(Arrays.asList("Hematite", "Corundum"), minerals(activity));

        press(activity, R.id.backButton);
        // The Back button returns to luster with the list as it stood there.
        assertEquals("Choose a luster", question(activity));
        assertEquals(Arrays.asList("Hematite", "Corundum"), minerals(activity));
        activity.onBackPressed();
        // The system back also steps back one question, here to colour with all 15 minerals
        // restored.
        assertEquals("Choose a color", question(activity));
        assertEquals(15, minerals(activity).size());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // A back press on the first question closes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void questionNoMineralCanAnswerIsPassedOverBothWays() {
        MainActivity activity = launch();
        choose(activity, "yellow");
        choose(activity, "vitreous");
        press(activity, R.id.skipButton);
        press(activity, R.id.skipButton);
        // After yellow and vitreous, streak and crystal form are skipped and 3 to 4 is selected on
        // hardness.
        selectRange(activity, 3f, 4f);
        // Calcite and Fluorite have no fracture
        assertEquals(Arrays.asList("Calcite", "Fluorite"), minerals(activity));
        // The fracture question is passed over, straight to crystal system.
        assertEquals("Choose a crystal system", question(activity));

        press(activity, R.id.backButton);
        // Back passes over it too and lands on hardness.
        assertEquals("Choose hardness", question(activity));
    }

    @Test
    public void lastMineralOpensTheResultsAndLeavingThemReturnsToTheQuestion() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        choose(activity, "red");
        choose(activity, "adamantine");

        // Choosing adamantine leaves only Corundum, which starts LikelyRocks at once with that one
        // name.
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(LikelyRocks.class.getName(), results.getComponent().getClassName());
        assertArrayEquals(new String[]{"Corundum"}, results.getStringArrayExtra("POSSIBLEROCKS"));
        LikelyRocks likelyRocks = Robolectric.buildActivity(LikelyRocks.class, results).setup().get();
        LinearLayout list = (LinearLayout) likelyRocks.findViewById(R.id.likelyRocksList);
        // Corundum has one image, so the results list holds three views: the name, the image, and
        // a credit of author and link joined by a newline.
        assertEquals(3, list.getChildCount());
        assertEquals("Corundum", ((TextView) list.getChildAt(0)).getText().toString());
        // getCreatedFromResId checks that the drawable came from the corundum0 resource.
        assertEquals(R.drawable.corundum0, shadowOf(((ImageView) list.getChildAt(1)).getDrawable()).getCreatedFromResId());
        assertEquals("Placeholder image\nhttps://en.wikipedia.org/wiki/Corundum",
                ((TextView) list.getChildAt(2)).getText().toString());

        // Coming back from the results undoes the last choice: the question is luster again, with
        // both red minerals.
        controller.pause().resume();
        assertEquals("Choose a luster", question(activity));
        assertEquals(Arrays.asList("Hematite", "Corundum"), minerals(activity));
    }

    @Test
    public void helpShowsTheCurrentPropertyOverDisabledInputsUntilTapped() {
        MainActivity activity = launch();
        // Skipping colour makes luster the current property, so help shows luster's title and
        // text.
        press(activity, R.id.skipButton);
        press(activity, R.id.HjelpeTextKnapp);

        View overlay = activity.findViewById(R.id.helpscreenlinlay);
        TextView title = (TextView) activity.findViewById(R.id.infoScreenTitle);
        TextView text = (TextView) activity.findViewById(R.id.infoScreenMainText);
        int[] inputs = {R.id.selectButton, R.id.skipButton, R.id.backButton, R.id.imageButton, R.id.HjelpeTextKnapp,
                R.id.rangebar};
        // While the overlay is up, every input in the list is disabled, the range bar included.
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("Luster", title.getText().toString());
        assertTrue(text.getText().toString().startsWith("How the surface reflects light"));
        for (int id : inputs) {
            assertFalse(activity.findViewById(id).isEnabled());
        }

        // One tap on the overlay hides it and its title and enables the same inputs again.
        overlay.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(View.GONE, title.getVisibility());
        for (int id : inputs) {
            assertTrue(activity.findViewById(id).isEnabled());
        }
    }

    @Test
    public void settingsOpenDependenciesWhichOpenTheRangeBarPage() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        choose(activity, "red");
        // imageButton opens SettingsApp.
        press(activity, R.id.imageButton);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsApp.class.getName(), settings.getComponent().getClassName());

        SettingsApp settingsApp = Robolectric.buildActivity(SettingsApp.class, settings).setup().get();
        settingsApp.findViewById(R.id.dependenciesButton).performClick();
        Intent dependencies = shadowOf(settingsApp).getNextStartedActivity();
        assertEquals(Dependencies.class.getName(), dependencies.getComponent().getClassName());

        Dependencies dependenciesScreen = Robolectric.buildActivity(Dependencies.class, dependencies).setup().get();
        // The Dependencies screen's range bar button opens the library's page with ACTION_VIEW.
        dependenciesScreen.findViewById(R.id.materialRangeBarButton).performClick();
        Intent page = shadowOf(dependenciesScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://github.com/oli107/material-range-bar", page.getDataString());

        // back from the settings, the question and the minerals are the ones left there
        controller.pause().resume();
        // Idling the main looper runs any work posted during resume before the state is read.
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.get();
        assertEquals("Choose a luster", question(activity));
        assertEquals(Arrays.asList("Hematite", "Corundum"), minerals(activity));
        press(activity, R.id.skipButton);
        press(activity, R.id.backButton);
        // Skip and then two Backs return to the colour question with all minerals.
        press(activity, R.id.backButton);
        choose(activity, "yellow");
        controller.pause().resume();
        assertEquals("Choose a luster", question(activity));
        // Unlike the return from the results, a return from settings keeps the last choice: the
        // luster question and yellow's four minerals stay.
        assertEquals(Arrays.asList("Calcite", "Fluorite", "Pyrite", "Sulfur"), minerals(activity));
    }
}
