/*
 * Settings screen: onCreate shows its layout, and onDependenciesPressed starts the Dependencies
 * activity. That handler is public with one View parameter, the shape a layout onClick handler
 * needs.
 */
package com.dalronix.geohelper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class SettingsApp extends AppCompatActivity 
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
	}
	
	/**
	 * Opens the screen that names the libraries the app uses.
	 */
	public void onDependenciesPressed(View v)
	{
		Intent intent = new Intent(getApplicationContext(), Dependencies.class);
		startActivity(intent);
	}

}
