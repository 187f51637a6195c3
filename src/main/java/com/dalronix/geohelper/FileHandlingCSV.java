/*
 * Builds the list of Mineral objects from the raw resource databasev1 inside the constructor, so
 * getList is ready once construction ends. Each line after the header is cut into eleven fields;
 * quotes are removed and commas inside quotes are kept. Each field is then split on commas into
 * lowercased values for one property of the Mineral. Authors and links come from a BildeHandler
 * loaded in the same constructor and are matched by the name in field 0.
 */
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
				String line;
				reader.readLine();
				line = reader.readLine();
				while(line!= null)
				{	
					
					// Fields the line never reaches stay empty strings, so a short line still
					// yields eleven entries. Example: Kvarts,"hvit, grå",glass gives Kvarts, hvit,
					// grå and glass, then eight empty fields.
					String[] fields = new String[11];
					int i = 0;
					int counter = 0;
					while (counter < fields.length)
					{
						fields[counter] = "";
						int fieldEnded = 0;
						int inQuotes = 0;
						while (i < line.length() && line!= null
								&& fieldEnded == 0)
						{
							if (i<line.length())
							{
								char temp = line.charAt(i);
								if (temp == '"' && inQuotes == 0)
								{
									inQuotes = 1;
								}
								else if(temp == ',' && inQuotes == 0)
								{
									// The ending comma is consumed by the i++ below, so the next
									// field starts on the character after it.
									fieldEnded = 1;
								}
								else if (temp=='"' && inQuotes == 1)
								{
									inQuotes = 0;
								}
								else 
								{
									fields[counter] += line.charAt(i);
								}
							}
							i++;
						}
						counter++;
					}
					liste.add(fields);
					line = reader.readLine();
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
		// This runs even when the read above failed; only the rows added to liste before the error
		// become minerals.
		BildeHandler handler = new BildeHandler(context);
		handler.allInfoToMemory();
		for (int i = 0; i < liste.size(); i ++)
		{
			String[] fields = liste.get(i);
			Mineral mineral = new Mineral(fields[0], context);
			// Pattern.quote makes the comma a literal pattern. Example: "Hvit, Grå" splits into
			// Hvit and " Grå"; removeSpaces drops the leading space, and toLowercase gives hvit
			// and grå.
			mineral.addColor(toLowercase(removeSpaces(fields[1].split(Pattern.quote(",")))));
			mineral.addLuster(toLowercase(removeSpaces(fields[2].split(Pattern.quote(",")))));
			mineral.addStreak(toLowercase(removeSpaces(fields[3].split(Pattern.quote(",")))));
			mineral.addCleavage(toLowercase(removeSpaces(fields[4].split(Pattern.quote(",")))));
			mineral.addCrystalSystem(toLowercase(removeSpaces(fields[5].split(Pattern.quote(",")))));
			mineral.addCrystalForm(toLowercase(removeSpaces(fields[6].split(Pattern.quote(",")))));
			mineral.addHardness(toLowercase(removeSpaces(fields[7].split(Pattern.quote(",")))));
			mineral.addDensity(toLowercase(removeSpaces(fields[8].split(Pattern.quote(",")))));
			mineral.addFracture(toLowercase(removeSpaces(fields[9].split(Pattern.quote(",")))));
			mineral.addAttribute(toLowercase(removeSpaces(fields[10].split(Pattern.quote(",")))));
			mineral.addAuthor(handler.getForfattere(fields[0]));
			mineral.addLink(handler.getLinker(fields[0]));
			sisteListe.add(mineral);
		}
	}
	
	/**
	 * Lowercases the elements in place and returns the same array.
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
	 * Deletes the first character of every element after the first, which is the space following
	 * each comma in the field text; the first element has nothing before it and is left alone.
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
