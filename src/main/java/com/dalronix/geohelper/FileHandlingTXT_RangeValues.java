/*
 * Stores four Double values, one per line, in the app-private file rangeValues.txt. makeArray
 * reads them into array when the file exists and otherwise writes the current array to create the
 * file. So on the first run setKonstanter or setArray must fill array before makeArray is called.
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

public class FileHandlingTXT_RangeValues 
{
	Double[] array;
	Context context;
	public FileHandlingTXT_RangeValues(Context context)
	{
		this.context = context;
	}

	public void makeArray()
	{
		if (doesFileExist() == true)
		{
			// Four slots: the file may hold at most four lines, each a number that
			// Double.parseDouble accepts.
			array = new Double[4];
			try
			{  
				FileInputStream fin = context.openFileInput("rangeValues.txt");

				InputStreamReader inputStreamReader = new InputStreamReader(fin);
				BufferedReader reader = new BufferedReader(inputStreamReader);

				String temp = reader.readLine();
				int teller = 0;
				while (temp!=null)
				{
					array[teller] = Double.parseDouble(temp);
					temp = reader.readLine();
					teller ++;
				}
				// Keeps the first entries up to the count of non-null ones, so three lines read
				// give a three-element array.
				array = fixArray(array);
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
		}
		else
		{
			// Creates the file from the current array; array itself is left unchanged.
			editFile();
		}
	}
	
	public void setArray(Double[] array)
	{
		this.array = array;
	}
	
	public Double[] getArray()
	{
		return array;
	}
	
	public Double[] fixArray(Double[] array)//tar vekk alle nullene bakerst, feature.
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
			Double[]tempArray = new Double[zero];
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
		return context.getFileStreamPath("rangeValues.txt").exists();
	}
	
	public void editFile()
	{
		try 
		{
			FileOutputStream fout = context.openFileOutput("rangeValues.txt",Context.MODE_PRIVATE);
			BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fout));
			// The catch below takes any Exception, so a failed write is only logged.
			for (int i = 0; i < array.length; i++)
		    {
			    bw.write(array[i].toString());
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
		array = new Double[]{0.0,10.0,0.0,10.0};
	}
}
