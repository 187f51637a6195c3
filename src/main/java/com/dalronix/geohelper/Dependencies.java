/*
 * Shows the dependencies screen from its layout and, on request, opens a library's project page.
 */
package com.dalronix.geohelper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class Dependencies extends AppCompatActivity 
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dependencies);
	}
	
	/**
	 * Takes a View, as a layout onClick handler must; the system picks the app that handles the
	 * ACTION_VIEW address.
	 */
	public void onMaterialRangeBarPressed(View v)
	{
		Uri uri = Uri.parse("https://github.com/oli107/material-range-bar");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);

	}

}
