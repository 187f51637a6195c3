package com.dalronix.geohelper;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Builds one Mineral per data row of the "databasev1" raw resource, with authors and links taken
 * from BildeHandler.
 */
public class FileHandlingCSV 
{
	List<String[]> liste = new ArrayList<String[]>();
	List<Mineral> sisteListe = new ArrayList<Mineral>();
	public List<Mineral> getList()
	{
		return sisteListe;
	}

	public FileHandlingCSV(Context context)
	{
		try
		{
			InputStream inputStream = context.getResources().openRawResource(
					context.getResources().getIdentifier("databasev1",
							"raw", context.getPackageName()));
			if (inputStream != null)
			{
				InputStreamReader inputStreamReader = new InputStreamReader(
						inputStream,"UNICODE");
				BufferedReader reader = new BufferedReader(inputStreamReader);
				String previous;
				// Skips the header line.
				reader.readLine();
				previous = reader.readLine();
				while(previous!= null)
				{	
					
					// Every row becomes exactly 11 fields: missing trailing fields stay "", and
					// fields past the 11th are ignored.
					String[] tempArray = new String[11];
					int i = 0;
					int counter = 0;
					while (counter < tempArray.length)
					{
						tempArray[counter] = "";
						int removeComma = 0;
						int algoritm = 0;
						while (i < previous.length() && previous!= null
								&& removeComma == 0)
						{
							if (i<previous.length())
							{
								char temp = previous.charAt(i);
								// Quotes toggle a mode in which commas are kept as text. The quote
								// characters themselves are dropped, so "a, b" becomes the single
								// field a, b.
								if (temp == '"' && algoritm == 0)
								{
									algoritm = 1;
								}
								else if(temp == ',' && algoritm == 0)
								{
									removeComma = 1;
								}
								else if (temp=='"' && algoritm == 1)
								{
									algoritm = 0;
								}
								else 
								{
									tempArray[counter] += previous.charAt(i);
								}
							}
							i++;
						}
						counter++;
					}
					liste.add(tempArray);
					previous = reader.readLine();
				}
				inputStream.close();
			}
		} catch (FileNotFoundException e) 
		{
			Log.e("login activity", "File not found: " + e.toString());
			Log.i("shitbugger","File not found:");
		} 
		catch (IOException e) 
		{
			Log.e("login activity", "Can not read file: " + e.toString());
			Log.i("shitbugger","error with file:");
		}
		// BildeHandler must be loaded before the loop, because authors and links are looked up per
		// mineral name.
		BildeHandler handler = new BildeHandler(context);
		handler.allInfoToMemory();
		for (int i = 0; i < liste.size(); i ++)
		{
			String[] temp = liste.get(i);
			Mineral temp1 = new Mineral(temp[0], context);
			// Each field is split on literal commas; String.split drops trailing empty pieces.
			temp1.addColor(toLowercase(removeSpaces(temp[1].split(Pattern.quote(",")))));
			temp1.addLuster(toLowercase(removeSpaces(temp[2].split(Pattern.quote(",")))));
			temp1.addStreak(toLowercase(removeSpaces(temp[3].split(Pattern.quote(",")))));
			temp1.addCleavage(toLowercase(removeSpaces(temp[4].split(Pattern.quote(",")))));
			temp1.addCrystalSystem(toLowercase(removeSpaces(temp[5].split(Pattern.quote(",")))));
			temp1.addCrystalForm(toLowercase(removeSpaces(temp[6].split(Pattern.quote(",")))));
			temp1.addHardness(toLowercase(removeSpaces(temp[7].split(Pattern.quote(",")))));
			temp1.addDensity(toLowercase(removeSpaces(temp[8].split(Pattern.quote(",")))));
			temp1.addFracture(toLowercase(removeSpaces(temp[9].split(Pattern.quote(",")))));
			temp1.addAttribute(toLowercase(removeSpaces(temp[10].split(Pattern.quote(",")))));
			temp1.addAuthor(handler.getForfattere(temp[0]));
			temp1.addLink(handler.getLinker(temp[0]));
			sisteListe.add(temp1);
		}
	}
	
	/**
	 * Lowercases in place and returns the same array.
	 */
	public static String[] toLowercase(String[] array)
	{
		for (int i = 0; i < array.length; i++)
		{
			array[i] = array[i].toLowerCase();
		}
		return array;
	}

	/**
	 * Drops the first character of every piece except the first, which assumes values are written
	 * as "red, green", giving ["red", "green"]. Written as "red,green" it gives ["red", "reen"],
	 * and an empty piece such as in "red,,green" throws StringIndexOutOfBoundsException.
	 */
	public static String[] removeSpaces(String[] array)
	{
		for (int i = 1; i < array.length; i++)
		{
			StringBuilder temp = new StringBuilder(array[i]);
			temp.deleteCharAt(0);
			array[i] = temp.toString();
		}
		return array;
	}
}//end class
