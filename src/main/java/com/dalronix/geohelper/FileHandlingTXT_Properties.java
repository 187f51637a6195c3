/*
 * Keeps the list of property names in the app-private file elementer.txt, whose first line is a
 * database version number and whose later lines hold one name each. makeArray loads the names into
 * array, and if the file does not exist it first writes the names from setKonstanter under version
 * 0. editFile writes array back under a given version, and checkVersion compares the stored
 * version with one passed in. array is shared state: setKonstanter or setArray must fill it before
 * editFile runs.
 */
package com.dalronix.geohelper;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class FileHandlingTXT_Properties 
{
	String[] array;
	private Context context;
	public void updateFile()
	{
	}
	/**
	 * Limits makeArray to a single retry after it creates the file.
	 */
	private boolean ran = false;

	public FileHandlingTXT_Properties(Context context)
	{
		this.context = context;
	}
	
	public void makeArray()
	{
		// Ten slots, so at most ten names may follow the version line.
		array = new String[10];
		try
		{  
			FileInputStream fin = context.openFileInput("elementer.txt");

			InputStreamReader inputStreamReader = new InputStreamReader(fin);
			BufferedReader reader = new BufferedReader(inputStreamReader);

			String temp = reader.readLine();
			// The first readLine took the version line, which is not stored in array.
			temp = reader.readLine();
			int teller = 0;
			while (temp!=null)
			{
				array[teller] = temp;
				temp = reader.readLine();
				teller ++;
			}
			// Trims the unused slots at the end, so seven names give a seven-element array.
			array = fixArray(array);
			reader.close();
		}  
		catch(FileNotFoundException e)
		{
			//If file not found, an array filled with standard values will be made, 
			//and this method will be run once again; using a condition not to make a endless loop.
			Log.v("okay", "File not found..");
			setKonstanter();
			editFile(0);
			if (ran == false)
			{
				ran = true;
				makeArray();
			}
			else 
			{
				e.printStackTrace();
			}
		}  
		catch(IOException e){
			Log.v("okay", "some crash");
			e.printStackTrace();
		}  
	}
	
	public boolean checkVersion(int version)
	{
		String temp = "";
		
		try
		{  
			FileInputStream fin = context.openFileInput("elementer.txt");
			InputStreamReader inputStreamReader = new InputStreamReader(fin);
			BufferedReader reader = new BufferedReader(inputStreamReader);

			temp = reader.readLine();
			reader.close();
		}  
		catch(FileNotFoundException e)
		{
			Log.v("okay", "filenotfound");
			e.printStackTrace();

		}  
		catch(IOException e){
			Log.v("okay", "some crash");
			e.printStackTrace();
		}  
		if (version == Integer.parseInt(temp))
		{
			return true;
		}
		else return false;
	}
	
	public void setArray(String[] array)
	{
		this.array = array;
	}
	
	public String[] getArray()
	{
		return array;
	}
	
	/**
	 * Keeps the first n entries, where n is the number of non-null ones. This works as trimming
	 * trailing nulls because makeArray fills slots from the front.
	 */
	public String[] fixArray(String[] array)//tar vekk alle nullene bakerst, feature.
	{
		int zero = 0;
		for (int i = 0; i < array.length; i ++)
		{
			if (array[i] != null)
			{
				zero ++;
			}
		}
		if (zero < array.length)
		{
			String[]tempArray = new String[zero];
			for (int i = 0; i < tempArray.length; i ++)
			{
				tempArray[i] = array[i];
			}
			return tempArray;
		}
		else return array;
	}
	
	public boolean doesFileExist()
	{
		return context.getFileStreamPath("elementer.txt").exists();
	}
	
	public void editFile(int versionNumber)//Writes the values to the file (first line is the version of the database)
	{
		try 
		{
			FileOutputStream fout = context.openFileOutput("elementer.txt",Context.MODE_PRIVATE);
			BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fout));
			bw.write(String.valueOf(versionNumber));
			bw.newLine();
			// A newline goes only between names, so the file ends without a blank line for
			// makeArray to read.
			for (int i = 0; i < array.length; i++)
		    {
			    bw.write(array[i]);
			    if (i < array.length - 1)
			    {
			    	bw.newLine();
			    }
		    }
		    bw.flush();
		    bw.close();
	    }  
	    catch(Exception e)
	    {
	    	Log.v("okay", "crash");
            e.printStackTrace();
	    }
	}
	
	public void setKonstanter()
	{
		this.array = new String[]{"color","luster","streak","crystal form","hardness","fracture","crystal system",
				"attribute","cleavage","density"};
	}
	
	/**
	 * MODE_PRIVATE replaces the file, so it then holds only the version line, and makeArray reads
	 * no names until editFile writes them again.
	 */
	public void updateVersion(int version)//updates the database version number
	{
		try 
		{
			FileOutputStream fout = context.openFileOutput("elementer.txt",Context.MODE_PRIVATE);
			BufferedWriter bw1 = new BufferedWriter(new OutputStreamWriter(fout));
			bw1.write(String.valueOf(version));
			bw1.close();
	    }  
	    catch(Exception e)
	    {
	    	Log.v("okay", "crash");
            e.printStackTrace();
	    }
	}
}
