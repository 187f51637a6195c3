package com.dalronix.geohelper;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.appyvet.rangebar.RangeBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks the user through one property per step and narrows the mineral list with each answer.
 * history.get(i) holds the mineral list as it stood before property i was answered, so going back
 * means restoring that snapshot.
 */
public class MainActivity extends AppCompatActivity {

	/** list of the properties that can be applied to the app **/
	String[] propertiesArray;
	/** the lowest number able to be used on the rangebar (should be set to 0) **/
	double minRangeBarValue;
	/** highest number able to be used on the rangebar **/
	double maxRangeBarValue;
	/** list of the skipped properties **/
	boolean[] skippedArray;
	/** current step in the options chosen **/
	int step;
	/** maximum amount of actions able to make **/
	int maxStep;
	boolean prelaunch;
	/** mineral list saved for every step **/
	List<List<Mineral>> history;
	MineralListHelper mineralListHelper;
	private AdView mAdView;
	/**
	 * Direction of the last move. When a step has nothing to choose from (no radio options, or a
	 * zero-width range), it is passed over automatically in this direction.
	 */
	boolean backward;
	boolean forward;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Check if it is a test lab to avoid show ads.
		String testLabSetting = Settings.System.getString(getContentResolver(), "firebase.test.lab");
		// Test lab devices report this system setting as "true". There a sample ad unit is used
		// and the ad view is hidden.
		if ("true".equals(testLabSetting)) {
			// If we are in test lab, use a sample app ad unit.
			MobileAds.initialize(this, "ca-app-pub-3940256099942544/6300978111");
			mAdView = (AdView) findViewById(R.id.adViewMain);
			mAdView.setVisibility(View.GONE);
		}
		else {
			MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000");
			mAdView = (AdView) findViewById(R.id.adViewMain);

			// Create an ad request. Check logcat output for the hashed device ID to
			// get test ads on a physical device. e.g.
			// "Use AdRequest.Builder.addTestDevice("ABCDEF012345") to get test ads on this device."
			AdRequest.Builder adRequestBuilder = new AdRequest.Builder()
					.addTestDevice("FFA3567A04B913063FAB0AEB1356C165")
					.addTestDevice("DCE458200247B77C1D0219F679D4ED60")
					.addTestDevice("058714659EBA4BE712049AEDCCC8E92D")
					.addTestDevice("9D77EF40AB27CE181A751924C087CE4E");

			AdRequest adRequest = adRequestBuilder.build();
			mAdView.loadAd(adRequest);
			// The result is only logged and does not change how the ad request is made.
			if (adRequest.isTestDevice(this)) {
				Log.v("TestMessages", "This device is a test device");
			} else {
				Log.v("TestMessages", "This device is not a test device");
			}
		}

		// set the text colors
		setupColors();

		// Always false at this point, so the button disabling below does not run from onCreate.
		prelaunch = false;


		//get the instence of the fileHandler
		FileHandlingTXT_Properties fileHandler = new FileHandlingTXT_Properties(this);
		//generate the properties array
		fileHandler.makeArray();
		//set the local properties variable
		propertiesArray = fileHandler.getArray();
		//set max step to the length of the properties
		maxStep = propertiesArray.length;
		//create the skipped array with the same length as the properties array
		skippedArray = new boolean[propertiesArray.length];
		//set step to start from 0
		step = 0;
		//get instance of the mineralListHelper
		mineralListHelper = new MineralListHelper(this);
		//generate the minerallist
		mineralListHelper.generateMineralList();
		//set max rangebar value
		maxRangeBarValue = 50;
		//set min rangebar value
		minRangeBarValue = 0;
		//generate new arraylist to save history of steps
		history = new ArrayList<List<Mineral>>();


		//disable every button except skip for prelaunch
		if (prelaunch) {
			Button selectb = (Button) findViewById(R.id.selectButton);
			Button backb = (Button) findViewById(R.id.backButton);
			Button skip = (Button) findViewById(R.id.skipButton);
			ImageButton finished = (ImageButton) findViewById(R.id.imageButton);
			ImageButton hjelpeknappIMG = (ImageButton) findViewById(R.id.HjelpeTextKnapp);

			selectb.setEnabled(false);
			backb.setEnabled(false);
			skip.setEnabled(true);
			finished.setEnabled(false);
			hjelpeknappIMG.setEnabled(false);
		}



		//push the minerallist to the history

		try {
			// The first time a step is recorded, history.size() equals step, so set throws and add
			// appends. On later visits the stored snapshot is replaced. If step ever ran more than
			// one past the end, add would throw too.
			history.set(step,mineralListHelper.getList());
		} catch (IndexOutOfBoundsException e) {
			history.add(step,mineralListHelper.getList());
		}
		//call newStep to get the first property...
		newStep();
	}


	public void setupColors () {
		TextView propertyName = (TextView) findViewById(R.id.propertyNameString);
		TextView headLine = (TextView) findViewById(R.id.headLine);


		propertyName.setTextColor(Color.parseColor("#000000"));
		headLine.setTextColor(Color.parseColor("#000000"));


	}


	/**
	 * this method executes for every step and shows the current property,
	 * or the remaining minerals when there is nothing left to ask
	 */

	public void newStep() {

		Log.v("asdvvvxxx","step == " + String.valueOf(step));
		Log.v("asdvvvxxx","history.size == " + String.valueOf(history.size()));
		Log.v("asdvvvxxx","mineralList.size == " + String.valueOf(mineralListHelper.getList().size()));

		// step-1 is smaller than history.size() here, so the get stays in range.
		if(history.size() >= step && step != 0) {
			if (history.get(step-1) != null) {
				Log.v("asdvvvxxx", "history.elements.size == " + String.valueOf(history.get(step-1).size()));
			}
		}

		//if stepcount is lower than propertycount
		//	AND if minerallist contains less than 2 items
		//	AND if forward is true then execute
		if(step < maxStep && mineralListHelper.getList().size() < 2 && forward) {
			///////////////////////////////////
			//show the remaining minerals//
			///////////////////////////////////

			//turn the minerallist to handable objects
			Object[] listObjects = mineralListHelper.getList().toArray();
			// Reached only while moving forward, with fewer than 2 minerals left. step is lowered
			// before the results screen starts, so on return onResume reads a history entry and a
			// property index that are in range.
			Mineral[] mineralArray = mineralListHelper.objectToMineral(listObjects);
			//make the mineral object array into an string'ed minerallist'

			String[] minerals = mineralListHelper.mineralsToNames(
					mineralArray);

			//initialize new intend, next activity is LikelyRocks.
			Intent intent = new Intent(getApplicationContext(), LikelyRocks.class);
			//put the extra to the intent
			intent.putExtra("POSSIBLEROCKS", minerals);
			//step back one step
			step--;
			//start the activity
			startActivity(intent);

			//if stepcount is lower than propertycount execute
		} else if (step < maxStep) {


			////////////////////
			//start a new step activity//
			////////////////////

			// Records the list this step starts from, so onResume restores this step's own list
			// and not one left from an earlier answer.
			try {
				history.set(step,mineralListHelper.getList());
			} catch (IndexOutOfBoundsException e) {
				history.add(step,mineralListHelper.getList());
			}

			//reference to the back button
			Button backbutton = (Button) findViewById(R.id.backButton);


			//if step is 0, make the backbutton disabled
			if(step == 0) {
				// At the first step there is no snapshot to go back to.
				backbutton.setEnabled(false);
			} else {
				//if not
				//only enable the back button outside prelaunch
				if (!prelaunch) {
					backbutton.setEnabled(true);}

			}


			//get the current property
			String currentproperty = propertiesArray[step];

			//check if current property is in specified string set
			if (currentproperty.equals("density")) {
				//if it is, generate the rangebar
				activateRangeBar();
			}
			//same for the rangebar...
			else if (currentproperty.equals("hardness")) {
				activateRangeBar();
			}
			//else generate the radiobuttons
			else if (currentproperty.equals("color")) {
				activateScrollView();
			}

			else if (currentproperty.equals("luster")) {
				activateScrollView();


			}
			else if (currentproperty.equals("streak")) {
				activateScrollView();


			}
			else if (currentproperty.equals("crystal form")) {
				activateScrollView();


			}
			else if (currentproperty.equals("fracture")) {
				activateScrollView();


			}

			else if (currentproperty.equals("crystal system")) {
				activateScrollView();
			}
			else if (currentproperty.equals("attribute")) {
				activateScrollView();
			}
			else if (currentproperty.equals("cleavage")) {
				activateScrollView();
			} else
			{
				activateScrollView();
			}

			//end the activity if the above lines are not hit.
		} else {

			// step is at maxStep here, one past the last property. It is lowered below so that
			// propertiesArray[step] and history.get(step) stay valid when onResume runs after the
			// results screen closes.

			//turn the final list into object array
			Object[] listObjects = mineralListHelper.getList().toArray();
			Mineral[] mineralArray = mineralListHelper.objectToMineral(listObjects);
			//make the mineral object array into an string'ed minerallist'

			String[] minerals = mineralListHelper.mineralsToNames(
					mineralArray);


			//initialize new intend, next activity is LikelyRocks.
			Intent intent = new Intent(getApplicationContext(), LikelyRocks.class);


			//put the extra to the intent
			intent.putExtra("POSSIBLEROCKS", minerals);

			//step back one step
			step--;
			//start the activity
			startActivity(intent);


		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Marking the move as backward keeps newStep's "fewer than 2 minerals" branch from
			// firing again. Otherwise returning from the results screen would reopen it right
			// away.
			backward = true;
			forward = false;

			// onResume also runs right after onCreate, so newStep runs twice at launch. At step 0
			// the full list is rebuilt instead of read from history.
			if (history != null && history.size() != 0 && step != 0) {
				mineralListHelper.setList(history.get(step));

			} else if(step == 0) {
				mineralListHelper.generateMineralList();
			}
			newStep();
		} catch (Exception e) {
			// Any failure while restoring a step restarts the activity from step 0 with a fresh
			// list.
			recreate();
		}
	}

	@Override
	public void onBackPressed() {
		// The system back key follows the same step-back logic. At step 0 it closes the activity.
		onBackButtonPressed(new View(this));
	}



	/**
	 * populates the radiogroup with the minerals properties
	 */
	private void populateScrollView() {
		//getRadioGroup
		RadioGroup rg = (RadioGroup) findViewById(R.id.radiobuttons);
		//clear all the radiobuttons first
		rg.removeAllViews();
		//get all properties to listen over
		List<String> properties = getAllProps();
		//if the propertylist is NULL or empty
		if (properties == null || properties.size() == 0) {
			//if forward is true, go forward
			if (forward) {
				// No remaining mineral has a value for this property, so the question is passed
				// over in the current direction. Repeated empty properties nest these calls, up to
				// maxStep deep.
				onSkipButtonPressed(new View(this));
			}
			//If backward is true, go backward
			else if (backward) {
				onBackButtonPressed(new View(this));
			}

		} else {
			//make new radiobutton for each itme in the property list
			for (int i = 0; i < properties.size(); i++) {

				//make new radiobutton
				RadioButton radio = new RadioButton(this);
				//get the property number i'
				radio.setText(properties.get(i));
				//add an editable ID
				radio.setId(RadioButton.generateViewId());
				//add it to the radiogroupd
				rg.addView(radio);

				//check the first option by default
				if (i == 0)	{
					// One option is always checked, so onSelectButtonPressed finds a checked
					// button whenever the group has options.
					radio.setChecked(true);
				}
			}
		}
	}

	/**
	 * method that returns all possible properties
	 * @return the returned list
	 */
	public List<String> getAllProps() {
		//reference to the current minerallist
		List<Mineral> looplist = mineralListHelper.getList();
		//new finallist to hold all properties
		List<String> finallist = new ArrayList<String>();
		//loop over every mineral
		for (int i = 0; i < looplist.size();i++) {
			//get the property for the curren step from the current i mineral

			String[] getprop = looplist.get(i).getPropertyValue(
					propertiesArray[step]);
			//if the property isnt null, execute
			if (getprop != null) {
				//loop over every element in the property
				for (int j = 0; j < getprop.length;j++) {
					//if the element in the property is not in the finallist,
					// and the element in the property is not the empty string exectute
					if (!finallist.contains(getprop[j]) && !getprop[j].equals("")) {
						//add the property element to the final list
						finallist.add(getprop[j]);
					}
				}
			}
		}
		//return the final list
		return finallist;
	}


	/**
	 * Executes when the user skips a question
	 * @param v
	 */

	public void onSkipButtonPressed(View v) {

		Log.v("sdfvvvv","Mineral list length: " + String.valueOf(mineralListHelper.getList().size()));

		forward = true;
		backward = false;


		// Records the unfiltered list for this step before moving on, so going back restores it.
		try {
			history.set(step,mineralListHelper.getList());
		} catch (IndexOutOfBoundsException e) {
			history.add(step,mineralListHelper.getList());
		}

		step++;



		//go Forward
		newStep();

	}

	/**
	 * Executes when the user goes back a step.
	 * @param v
	 */
	public void onBackButtonPressed(View v) {

		//if backbutton is pressed, its backwards...
		backward = true;
		forward = false;

		//close this if step is 0 and back is clicked. (failsafe)
		if (step == 0) {
			// Closes the activity, but the method keeps running. With step 0 neither branch below
			// matches.
			finish();

		}
		//if step is biger than  1, execute
		if (step > 1) {
			step--;

			// After the decrement, history.get(step) is the list from before that step's answer,
			// which undoes the filter.
			mineralListHelper.setList(history.get(step));

			newStep();

			//when at step 1, execute
		} else if (step > 0 && step < 2) {
			step--;

			mineralListHelper.setList(history.get(step));

			newStep();
		}



	}


	/**
	 * method automatically executing on select button pressed
	 * @param v
	 */

	public void onSelectButtonPressed(View v) {

		Log.v("sdfvvvv","Mineral list length: " + String.valueOf(mineralListHelper.getList().size()));

		forward = true;
		backward = false;

		// The snapshot is taken before filtering. The empty-range case below restores exactly this
		// list.
		try {
			history.set(step,mineralListHelper.getList());
		} catch (IndexOutOfBoundsException e) {
			history.add(step,mineralListHelper.getList());
		}



		//get the current properti from list
		String currentProperty = propertiesArray[step];
		//returned minerallist
		List<Mineral> returned = null;
		//a hack around to check if rangebar is used.
		boolean rangebar = false;
		//uses rangedata? check...
		if((currentProperty.equals("density") || currentProperty.equals("hardness")) ) {
			//make rangebar object
			RangeBar rb = (RangeBar) findViewById(R.id.rangebar);
			//get right end from rangebar
			double right = Double.parseDouble(rb.getRightPinValue());
			//get left end from rangebar
			double left = Double.parseDouble(rb.getLeftPinValue());
			//return the minerals inbetween the ends
			returned = mineralListHelper.getWithProperty(left, right,currentProperty);
			//set the current list to the returned
			mineralListHelper.setList(returned);
			Log.v("sdflgkdfgoiu","size: " + String.valueOf(returned.size()));
			//rangebar executed, set variable to true
			rangebar = true;
		} else {
			//get the radiogroup
			RadioGroup rg = (RadioGroup) findViewById(R.id.radiobuttons);
			//get the id of the checked button
			int selected = rg.getCheckedRadioButtonId();
			//get the returned minerals with the selected text
			RadioButton button = (RadioButton) rg.findViewById(selected);
			// The option text is the value it was built from in populateScrollView, so it can be
			// used directly as the filter key.
			String selectedProp = (String) button.getText();
			//set data in list
			returned = mineralListHelper.getWithProperty(
					selectedProp, currentProperty);
			//set the minerallist
			mineralListHelper.setList(returned);
		}
		//empty list is unwanted.
		//so if rangebar is used, and the returned list is empty, restore the previous list
		// Toast that no minerals are within the range.
		if (returned != null && rangebar == true && returned.size() == 0) {
			// An empty range result keeps the user on the same step with the previous list, rather
			// than ending on an empty result.
			returned = history.get(step);
			mineralListHelper.setList(returned);

			Toast.makeText(this, "No minerals within the selected range..", Toast.LENGTH_SHORT).show();
		}
		// if the returned list has more than 1 mineral, go forward
		else if (returned != null && returned.size() > 1) {
			// More than one mineral still remains, so the next property is asked.
			Log.v("sdfvvvv","minerallist was bigger than 1");
			step++;
			newStep();
		}
		//go backwards if backwards enabled
		else if (backward) {
			Log.v("sdfvvvv","I went backwards on select...?");
			onBackButtonPressed(new View(this));
		}
		//go forward if forward...
		else if (forward) {
			// With 0 or 1 minerals left, forward is always true here because it was set above. It
			// advances without the skip path, so this step's snapshot stays the list from before
			// the answer. newStep then opens the results screen because fewer than 2 minerals remain.
			Log.v("sdfvvvv","I skipped");
			step++;
			newStep();
		}
	}


	/**
	 * Method that is called, and in reuturn, activates the rangebar
	 */
	public void activateRangeBar() {
		//current property
		String currentproperty = propertiesArray[step];
		//reference to the skipbutton (to set the name)
		Button skipButton = (Button) findViewById(R.id.skipButton);
		//reference to the rangetext
		TextView rangetext = (TextView) findViewById(R.id.rangebarText);
		//reference to the rangebar
		RangeBar rb = (RangeBar) findViewById(R.id.rangebar);

		//textview for the property
		TextView propertyString =(TextView) findViewById(R.id.propertyNameString);


		//set the correct button names
		skipButton.setText("Skip");


		//set the correct text names
		propertyString.setText("Choose " + currentproperty);
		rangetext.setText("Choose a range of " + currentproperty);


		//make the rangetext visible
		rangetext.setVisibility(View.VISIBLE);
		//make the rangebar visible
		rb.setVisibility(View.VISIBLE);
		//make the scrollview invisible
		deactivateScrollView();


		//start value of rangebar pins (float))
		double pinstart = 0;
		//end value of rangebar pins (float)
		double pinend = 10;


		//if the property is density

		if (currentproperty.equals("density")) {
			//get lowest and highest density from minerallist
			double[] densities = mineralListHelper.getLowestAndHighestDensity();
			// index 0 is the lowest value and index 1 the highest among the remaining minerals.
			pinstart = densities[0];
			pinend = densities[1];

		}
		else if (currentproperty.equals("hardness")) {
			//get lowest and highest hardness from the minerallist
			double[] hardness = mineralListHelper.getLowestAndHighestHardness();
			pinstart = hardness[0];
			pinend = hardness[1];

		}
		Log.v("asdasd","highest value: " + pinend);
		Log.v("asdasd","lowest value : " + pinstart);

		boolean success = true;

		// An exception from the range bar here, for example for bounds it rejects, is treated the
		// same as having no range.
		try
		{
			//set the rangbar's end, (pins up to this)
			rb.setTickEnd((float) pinend);
			//set the rangebar's start,( pinstarts from this)
			rb.setTickStart((float) pinstart);
		}
		catch(Exception e)
		{
			//if exeption thrown...
			Log.v("asdasd","didn't work");
			success = false;
		}

		// Equal bounds mean every remaining mineral shares the value, so there is nothing to
		// choose and the step is passed over. Otherwise the pins start at both ends, so pressing
		// select right away keeps every mineral. With 0.1 ticks, a range from 2.5 to 5.0 gives 26
		// selectable values.
		if(!success || (pinstart == pinend ))
		{
			//if there is no range to select from, go forward or backward...
			if (forward) {
				onSkipButtonPressed(new View(this));
			} else if (backward) {
				onBackButtonPressed(new View(this));

			}

		}
		else {
			//set the rangebar's end, (pins up to this)
			rb.setTickEnd((float) pinend);
			//set the rangebar's start,( pinstarts from this)
			rb.setTickStart((float) pinstart);
			//place the pins at both ends, for the widest range
			rb.setRangePinsByValue((float) pinstart, (float) pinend);
			//set the interval between ticks
			rb.setTickInterval(0.1f);
			rb.setBarColor(Color.parseColor("#4E7A49"));
			rb.setPinColor(Color.parseColor("#62995b"));
			rb.setTickColor(Color.parseColor("#87d37e"));


		}
	}

	/**
	 * This method deactivates the scrollview
	 */

	public void deactivateScrollView() {
		//deactivate the radiobuttons
		ScrollView scv = (ScrollView) findViewById(R.id.scrollView1);
		// The scroll view and the range bar are shown one at a time. Each activate method hides
		// the other.
		scv.setVisibility(View.GONE);



	}

	/**
	 * This method is called whenever the scrollview is to be activated
	 */

	public void activateScrollView() {
		//reference to the widget
		ScrollView scv = (ScrollView) findViewById(R.id.scrollView1);


		//set visibility
		scv.setVisibility(View.VISIBLE);


		//DECATIVATE THE ARBITRARY RANGEBAR
		deactivateRangeBar();


		//activate the radiobuttons

		//current property
		String currentproperty = propertiesArray[step];
		//get references to widgets
		Button skipButton = (Button) findViewById(R.id.skipButton);
		TextView textProp = (TextView) findViewById(R.id.propertyNameString);


		//set the correct text
		skipButton.setText("Skip");
		textProp.setText("Choose a " + currentproperty);

		// Only this property gets the longer skip label. It is checked after the plain label is
		// set, so it overrides it.
		if (currentproperty.equalsIgnoreCase("attribute")) {
			skipButton.setText("Skip/Don't know");
		}

		//fill the radiobuttons
		populateScrollView();
	}

	public void deactivateRangeBar() {
		//textview widget
		TextView rangetext = (TextView) findViewById(R.id.rangebarText);
		//rangetabar widget
		RangeBar rb = (RangeBar) findViewById(R.id.rangebar);

		//change visibility
		rb.setVisibility(View.GONE);
		rangetext.setVisibility(View.GONE);
	}


	/////////////////////////////////////////
	//SETTINGS AND INFORMATION SECTION//
	/////////////////////////////////////////

	/** opens the settings screen **/
	public void onSettingMenuPressed(View v) {
		Intent intent = new Intent(getApplicationContext(), SettingsApp.class);

		//start the activity
		startActivity(intent);

	}

	/**
	 * onAnythingPressed
	 *
	 * Button that make information screen disappear
	 */

	public void onAnythingPressed(View v) {
		Log.v("ssssddddffff","onAnythingPressed");

		//variable for the main text
		TextView maintext = (TextView) findViewById(R.id.infoScreenMainText);
		//variable for subtitle
		TextView subtitle = (TextView) findViewById(R.id.infoScreenTitle);
		//varaible for linear layout
		LinearLayout linear = (LinearLayout)findViewById(R.id.helpscreenlinlay);


		//if the maintext is visable, make it gone
		if (maintext.getVisibility() == View.VISIBLE) {
			maintext.setVisibility(View.GONE);
		}

		//if the subtitle is visable, make it gone
		if (subtitle.getVisibility() == View.VISIBLE) {
			subtitle.setVisibility(View.GONE);
		}

		if (linear.getVisibility() == View.VISIBLE) {
			linear.setVisibility(View.GONE);
		}

		//////////////////////////////////////
		//Enables buttons after info pressed//
		//////////////////////////////////////

		//make references to buttons
		Button nextstep = (Button) findViewById(R.id.selectButton);
		Button previous = (Button) findViewById(R.id.backButton);
		Button skip = (Button) findViewById(R.id.skipButton);
		ImageButton done = (ImageButton) findViewById(R.id.imageButton);
		RangeBar arbitraryRangeBar = (RangeBar) findViewById(R.id.rangebar);
		ImageButton hjelpeknapp = (ImageButton) findViewById(R.id.HjelpeTextKnapp);


		//enable buttons if buttons are disabled
		if (!prelaunch) {

			// Undoes onInfoButtonPressed. This also enables the back button at step 0, where
			// newStep had disabled it; pressing it there closes the activity.
			if (!nextstep.isEnabled()) {
				nextstep.setEnabled(true);
			}

			if (!previous.isEnabled()) {
				previous.setEnabled(true);
			}

			if (!skip.isEnabled()) {
				skip.setEnabled(true);
			}

			if (!done.isEnabled()) {
				done.setEnabled(true);
			}

			if (!arbitraryRangeBar.isEnabled()) {
				arbitraryRangeBar.setEnabled(true);
			}

			if (!hjelpeknapp.isEnabled()) {
				hjelpeknapp.setEnabled(true);
			}

		} else {
			if (!skip.isEnabled()) {
				skip.setEnabled(true);
				if (!arbitraryRangeBar.isEnabled()) {
					arbitraryRangeBar.setEnabled(true);
				}
			}
		}

	}


	/** Executed when the help button is pressed.
	 * Make the information screen appear with text from hjelpetekster
	 * and disables all the other buttons
	 *
	 * */

	public void onInfoButtonPressed(View v) {
		//references to result widgets
		TextView subtitle = (TextView) findViewById(R.id.infoScreenTitle);
		TextView maintext = (TextView) findViewById(R.id.infoScreenMainText);

		LinearLayout layout = (LinearLayout) findViewById(R.id.helpscreenlinlay);


		//references to buttons to disable
		Button nextStep = (Button) findViewById(R.id.selectButton);
		Button back = (Button) findViewById(R.id.backButton);
		Button skipbutton = (Button) findViewById(R.id.skipButton);
		ImageButton finished = (ImageButton) findViewById(R.id.imageButton);
		RangeBar arbitraryRangeBar = (RangeBar) findViewById(R.id.rangebar);
		ImageButton hjelpeknapp = (ImageButton) findViewById(R.id.HjelpeTextKnapp);



		// Every input is disabled while the help overlay is shown, so step cannot change under it.
		// onAnythingPressed enables them again.
		hjelpeknapp.setEnabled(false);
		nextStep.setEnabled(false);
		back.setEnabled(false);
		skipbutton.setEnabled(false);
		finished.setEnabled(false);
		arbitraryRangeBar.setEnabled(false);


		//get the hjelpe texts
		HjelpeTekster hjelpeTekster = new HjelpeTekster();
		//hjelpe title
		String title = hjelpeTekster.getTitle(propertiesArray[step]);
		//hjelpe description
		String description = hjelpeTekster.getDesc(propertiesArray[step]);
		//replace the title
		subtitle.setText(title);
		//replace the description
		maintext.setText(description);
		//set visibility to visible
		subtitle.setVisibility(View.VISIBLE);
		maintext.setVisibility(View.VISIBLE);

		layout.setVisibility(View.VISIBLE);


	}


}
