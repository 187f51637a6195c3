package com.dalronix.geohelper;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows each likely mineral that MainActivity hands on in the extra "POSSIBLEROCKS": its name, its
 * images, and under each image its author and link.
 */
public class LikelyRocks extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_likely_rocks);

		//the names of the likely minerals
		String[] names = getIntent().getStringArrayExtra("POSSIBLEROCKS");
		//get instance of the mineralListHelper, which generates the minerallist
		MineralListHelper mineralListHelper = new MineralListHelper(this);
		//the layout to fill
		LinearLayout list = (LinearLayout) findViewById(R.id.likelyRocksList);

		for (int i = 0; i < names.length; i++) {
			//find the mineral with the name
			Mineral mineral = mineralListHelper.getMineral(names[i]);

			//show the name
			TextView name = new TextView(this);
			name.setText(mineral.getName());
			name.setTextSize(24);
			list.addView(name);

			//show every image with its author and link
			for (int j = 0; j < mineral.getAmountOfImages(); j++) {
				ImageView image = new ImageView(this);
				image.setImageResource(mineral.getImageId(j));
				list.addView(image);

				TextView credit = new TextView(this);
				credit.setText(mineral.getAuthor(j) + "\n" + mineral.getLink(j));
				list.addView(credit);
			}
		}
	}
}
