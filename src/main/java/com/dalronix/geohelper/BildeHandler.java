/*
 * Loads the raw resource named by filnavn into seven parallel column arrays and answers lookups on
 * them by mineral name and number. allInfoToMemory must run before any lookup method, since they
 * all read liste and only it fills that list. It calls getLineNumbers first to size the arrays, so
 * the resource is read twice. Row i of every column comes from the same line of the file, and
 * liste.get(k) returns the whole of column k. When a name holds a "(", matching goes through
 * hasParant, getClean and removeSpaces.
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

public class BildeHandler 
{
	Context context;
	String filnavn = "bildedatabase";//filnavnet til filen som inneholder infoen
	/**
	 * Null until allInfoToMemory runs; each element is one whole column.
	 */
	List<String[]> liste;
	
	public BildeHandler(Context context)
	{
		this.context = context;
	}
	
	//liste = <(0)navn, (1)tall, (2)farge under strek, (3)rosa under strek, 
	//(4)bunn farge, (5)forfatter, (6)link>
	public void allInfoToMemory()
	{
		// A new list on each call, so running it again replaces the columns instead of appending
		// to them.
		liste = new ArrayList<>();
		int lineNumbers = getLineNumbers();
		String[] navn = new String[lineNumbers];
		String[] tall = new String[lineNumbers];
		String[] fargeL = new String[lineNumbers];
		String[] fargeR = new String[lineNumbers];
		String[] fargeB = new String[lineNumbers];
		String[] forfatter = new String[lineNumbers];
		String[] link = new String[lineNumbers];
		try 
		{
			// The resource is found by name at run time, in the raw folder of the app's own
			// package.
			InputStream inputStream = context.getResources().openRawResource(
					context.getResources().getIdentifier(filnavn,
							"raw", context.getPackageName()));

			if (inputStream != null) 
			{
				InputStreamReader inputStreamReader = new InputStreamReader(
						inputStream,"UNICODE");
				BufferedReader reader = new BufferedReader(inputStreamReader);
				// Skips the header line, as getLineNumbers does, so the line count and the row
				// indices line up.
				reader.readLine();
				// Lines are stored as written; the getters compare names with equalsIgnoreCase.
				String line = reader.readLine();
				int teller = 0;
				while (line != null)
				{
					// inQuotes = 1 means a quote has opened, and quoteClosed = 1 means the character
					// just handled was a quote while one was open; both reset on the next character.
					// A comma counts as a field break only while no quote is open, and telleValg
					// picks the column that gets the character.
					int quoteClosed = 0;
					int inQuotes = 0;
					int telleValg = 0;
					int forfatterQuoteSkipped = 0;
					int linkQuoteSkipped = 0;
					// Each column starts as an empty string so that the appends below build on
					// text, not on null; a column the line never reaches stays empty.
					navn[teller] = "";
					tall[teller] = "";
					fargeL[teller] = "";
					fargeR[teller] = "";
					fargeB[teller] = "";
					forfatter[teller] = "";
					link[teller] = "";
				    for (int i = 0; i < line.length(); i++)
				    {
				    	// Clearing both flags here, one character after quoteClosed was set, lets
				    	// the character after a closing quote be read as unquoted text.
				    	if (quoteClosed == 1 && inQuotes == 1)
				    	{
				    		quoteClosed = 0;
				    		inQuotes = 0;
				    	}
				    	if (inQuotes == 0)
				    	{
				    		if (line.charAt(i) == '"')
				    		{
				    			inQuotes = 1;
				    		}
				    	}
				    	if (inQuotes == 0)
				    	{
				    		if (line.charAt(i) == ',')
				    		{
				    			telleValg ++;
				    		}
				    	}
				    	else if (quoteClosed == 1)
				    	{
				    		telleValg ++;
				    	}
				    	if (telleValg == 0)
				    	{
				    		if (inQuotes == 0 && line.charAt(i) != ',')
				    		{
				    			navn[teller] += line.charAt(i);
				    		}
				    		else if (quoteClosed == 0 && inQuotes == 1)
				    		{
				    			navn[teller] += line.charAt(i);
				    		}
				    	}
				    	if (telleValg == 1)
				    	{
				    		if (inQuotes == 0 && line.charAt(i) != ',')
				    		{
				    			tall[teller] += line.charAt(i);
				    		}
				    		else if (quoteClosed == 0 && inQuotes == 1)
				    		{
				    			tall[teller] += line.charAt(i);
				    		}
				    	}
				    	if (telleValg == 2)
				    	{
				    		if (inQuotes == 0 && line.charAt(i) != ',')
				    		{
				    			fargeL[teller] += line.charAt(i);
				    		}
				    		else if (quoteClosed == 0 && inQuotes == 1)
				    		{
				    			fargeL[teller] += line.charAt(i);
				    		}
				    	}
				    	if (telleValg == 3)
				    	{
				    		if (inQuotes == 0 && line.charAt(i) != ',')
				    		{
				    			fargeR[teller] += line.charAt(i);
				    		}
				    		else if (quoteClosed == 0 && inQuotes == 1)
				    		{
				    			fargeR[teller] += line.charAt(i);
				    		}
				    	}
				    	if (telleValg == 4)
				    	{
				    		if (inQuotes == 0 && line.charAt(i) != ',')
				    		{
				    			fargeB[teller] += line.charAt(i);
				    		}
				    		else if (quoteClosed == 0 && inQuotes == 1)
				    		{
				    			fargeB[teller] += line.charAt(i);
				    		}
				    	}
				    	if (telleValg == 5)
				    	{
				    		if (inQuotes == 0 && line.charAt(i) != ',')
				    		{
				    			forfatter[teller] += line.charAt(i);
				    		}
				    		else if (quoteClosed == 0 && inQuotes == 1)
				    		{
				    			// In the author column the opening quote is stepped over by moving
				    			// i on by one. The check at the bottom then sees the next
				    			// character, so inQuotes stays set and commas inside the quoted
				    			// text stay in the field. Example: the field "A, B" gives A, B,
				    			// and the comma after the closing quote moves telleValg to 6.
				    			if (forfatterQuoteSkipped == 0)
				    			{
				    				i += 1;
				    				forfatterQuoteSkipped = 1;
				    			}
		    		    		// Quote characters are not stored, the closing one included.
		    		    		if (line.charAt(i) != '\"')
				    			{
		    						forfatter[teller] += line.charAt(i);
				    			}
				    		}
				    	}
				    	if (telleValg == 6)
				    	{
				    		if (inQuotes == 0 && line.charAt(i) != ',')
				    		{
				    			link[teller] += line.charAt(i);
				    		}
				    		else if (quoteClosed == 0 && inQuotes == 1)
				    		{
				    			// Same quote skip as the author column, with its own flag so that
				    			// it happens once per line.
				    			if (linkQuoteSkipped == 0)
				    			{
				    				i += 1;
				    				linkQuoteSkipped = 1;
				    			}
		    		    		if (line.charAt(i) != '\"')
				    			{
		    						link[teller] += line.charAt(i);
				    			}
				    		}
				    	}
				    	// A quote seen while one is open sets quoteClosed; the reset at the top of
				    	// the next character then ends the quoted part.
				    	if (inQuotes == 1)
				    	{
				    		if (line.charAt(i) == '"')
				    		{
				    			quoteClosed = 1;
				    		}
				    	}
			    	}
				    line = reader.readLine();
					teller ++;
				}
				// Columns are added only after the whole file has been parsed, so an exception
				// while reading leaves liste empty.
				liste.add(navn);
				liste.add(tall);
				liste.add(fargeL);
				liste.add(fargeR);
				liste.add(fargeB);
				liste.add(forfatter);
				liste.add(link);
				reader.close();
			}
			} 
			catch (FileNotFoundException e) 
			{
				Log.e("login activity", "File not found: " + e.toString());
				Log.i("shitbugger","File not found:");
			} 
			catch (IOException e) 
			{
				Log.e("login activity", "Can not read file: " + e.toString());
				Log.i("shitbugger","error with file:");
			}
		}
	
	/**
	 * Counts the lines after the header in one pass over the resource. If reading fails, it
	 * returns the count reached so far, because the catch blocks only log.
	 */
	public int getLineNumbers()
	{
		int teller = 0;
		try 
		{
		InputStream inputStream = context.getResources().openRawResource(
				context.getResources().getIdentifier(filnavn,
						"raw", context.getPackageName()));

		if (inputStream != null) 
		{
			InputStreamReader inputStreamReader = new InputStreamReader(
					inputStream,"UNICODE");
			BufferedReader reader = new BufferedReader(inputStreamReader);
			reader.readLine();
			String line = "";
			while ((line = reader.readLine()) != null) 
			{
				teller ++;
			}
			reader.close();
		}
		} 
		catch (FileNotFoundException e) 
		{
			Log.e("login activity", "File not found: " + e.toString());
			Log.i("shitbugger","File not found:");
		} 
		catch (IOException e) 
		{
			Log.e("login activity", "Can not read file: " + e.toString());
			Log.i("shitbugger","error with file:");
		}
	return teller;
	}
	
	/**
	 * Returns column 4 of the first row whose cleaned name equals s, ignoring case, and whose
	 * number equals n, or null when no row matches. A name is cleaned only if it has a "(": the
	 * text from "(" on and every space are removed, so "Gull (Au)" matches "gull". Because of &&,
	 * parseInt runs only on rows whose name matches.
	 */
	public String getFargeB(String s, int n)//henter ut fargen på et gitt mineral med et gitt tall
	{
		String[] navn = liste.get(0).clone(); String[] tall = liste.get(1);
		String[] fargeB = liste.get(4);
		String streng = null;
		if (hasParant(s))
		{
			s = getClean(s);
			s = removeSpaces(s);
		}
		for (int i = 0; i < fargeB.length; i++)
		{
			// Writes the cleaned name into this lookup's copy of the name column, so the stored
			// names stay as they are for the other lookups.
			if (hasParant(navn[i]))
			{
				navn[i] = getClean(navn[i]);
				navn[i] = removeSpaces(navn[i]);
				
			}
			if (navn[i].equalsIgnoreCase(s) && n == Integer.parseInt(tall[i]))
			{
				streng = fargeB[i];
				break;
			}
		}
		return streng;
	}
	
	/**
	 * Same lookup as getFargeB, returning column 3.
	 */
	public String getFargeR(String s, int n)//henter ut fargen på et gitt mineral med et gitt tall
	{
		String[] navn = liste.get(0).clone(); String[] tall = liste.get(1);
		String[] fargeR = liste.get(3);
		String streng = null;
		if (hasParant(s))
		{
			s = getClean(s);
			s = removeSpaces(s);
		}
		for (int i = 0; i < fargeR.length; i++)
		{
			if (hasParant(navn[i]))
			{
				navn[i] = getClean(navn[i]);
				navn[i] = removeSpaces(navn[i]);
				
			}
			if (navn[i].equalsIgnoreCase(s) && n == Integer.parseInt(tall[i]))
			{
				streng = fargeR[i];
				break;
			}
		}
		return streng;
	}
	
	/**
	 * Same lookup as getFargeB, returning column 2.
	 */
	public String getFargeL(String s, int n)//henter ut fargen på et gitt mineral med et gitt tall
	{
		String[] navn = liste.get(0).clone(); String[] tall = liste.get(1);
		String[] fargeL = liste.get(2);
		String streng = null;
		if (hasParant(s))
		{
			s = getClean(s);
			s = removeSpaces(s);
		}
		for (int i = 0; i < fargeL.length; i++)
		{
			if (hasParant(navn[i]))
			{
				navn[i] = getClean(navn[i]);
				navn[i] = removeSpaces(navn[i]);
			}
			if (navn[i].equalsIgnoreCase(s) && n == Integer.parseInt(tall[i]))
			{
				streng = fargeL[i];
				break;
			}
		}
		return streng;
	}
	
	/**
	 * Compares names as stored, without cutting at "(".
	 */
	public String getLink(String m, int t)//henter ut link til et gitt mineral med et gitt tall
	{
		String[] links = liste.get(6);
		String[] navn = liste.get(0); String[] tall = liste.get(1);
		boolean found = false;
		int i = 0;
		further:
		while (found == false && i < navn.length)
		{
			if (navn[i].equalsIgnoreCase(m) && Integer.parseInt(tall[i]) == t) 
			{
				found = true; 
				break further;
			}
			i ++;
		}
		//ikke funnet: bruker første rad
		if (found == false)
		{
			i = 0;
		}
		return links[i];
	}
	
	/**
	 * Collects the author of every row whose raw name equals s, ignoring case, in file order;
	 * parentheses and spaces are not removed. Returns an empty array when no row matches.
	 */
	public String[] getForfattere(String s)//Liste med forfattere basert på gitt mineral
	{
		String[] forfatter = liste.get(5); String[] navn = liste.get(0);
		List<String> tempListe = new ArrayList<>();
		for (int i = 0; i < navn.length; i ++)
		{
			if (navn[i].equalsIgnoreCase(s))
			{
				tempListe.add(forfatter[i]);
			}
		}
		String[] ret = new String[tempListe.size()];
		for (int i = 0; i < ret.length; i ++)
		{
			ret[i] = tempListe.get(i);
		}
		return ret;
	}
	
	/**
	 * Collects the link of every row whose name matches s once both are cut at "(". Here spaces
	 * are removed from both sides whether or not a "(" is present, so "Rose kvarts" matches
	 * "Rosekvarts" and "Gull" matches "Gull (Au)".
	 */
	public String[] getLinker(String s)//Liste med links basert på gitt mineral
	{
		String[] links = liste.get(6); String[] navn = liste.get(0);
		List<String> tempListe = new ArrayList<>();
		for (int i = 0; i < navn.length; i ++)
		{
			String streng;
			String temp;
			if (hasParant(navn[i]))
			{
				streng = getClean(navn[i]);
			}
			else streng = navn[i];
			if (hasParant(s))
			{
				temp = getClean(s);
			}
			else temp = s;

			if (removeSpaces(streng).equalsIgnoreCase(removeSpaces(temp)))
			{
				tempListe.add(links[i]);
			}
		}
		
		String[] ret = new String[tempListe.size()];
		for (int i = 0; i < ret.length; i ++)
		{
			ret[i] = tempListe.get(i);
		}
		return ret;
	}
	
	/**
	 * Removes only the space character; tabs and other whitespace stay.
	 */
	public static String removeSpaces(String string)//fjerner alle mellomrom
	{
		String ret = "";
		for (int i = 0; i < string.length(); i ++)
		{
			if (string.charAt(i) != ' ')
			{
				ret += string.charAt(i);
			}
		}
		return ret;
	}
	
	/**
	 * True when s contains "(" anywhere; s must not be null.
	 */
	public boolean hasParant(String s)//om en streng har en parantes eller ikke
	{
		boolean ret = false;
		if (s.contains("("))
		{
			ret = true;
			return ret;
		}
		return ret;
	}
	
	/**
	 * Keeps the characters before the first "(", so "Gull (Au)" gives "Gull " with its trailing
	 * space, which callers strip with removeSpaces; a string without "(" comes back whole.
	 */
	public String getClean(String s)//henter ut navnet til mineralet uten ( )
	{
		String string = "";
		for (int i = 0; i < s.length(); i ++)
		{
			if (s.charAt(i) == '(')
			{
				break;
			}
			if (s.charAt(i) != '(')
			{
				string = string + s.charAt(i);
			}
		}
		return string;
	}
	
	/**
	 * Same search as getLink, over the author column: name ignoring case plus number, falling back
	 * to row 0.
	 */
	public String getForfatter(String m, int t)//henter ut forfatter til et gitt mineral med et gitt tall
	{
		String[] forfatter = liste.get(5); String[] navn = liste.get(0);
		String[] tall = liste.get(1);
		boolean found = false;
		int i = 0;
		further:
		while (found == false && i < navn.length)
		{
			if (navn[i].equalsIgnoreCase(m) && Integer.parseInt(tall[i]) == t) 
			{
				found = true; 
				break further;
			}
			i ++;
		}
		//ikke funnet: bruker første rad
		if (found == false)
		{
			i = 0;
		}
		return forfatter[i];
	}
	
	public String extractForfatter(String s)//leser forfatterfeltet fra en linje, returnerer null
	{
		String ret = "";
		int n = 0;
		int commaSkipped = 0;
		further:
		for (int i = 0; i < s.length(); i++)
		{
			if (n >= 6)
			{
				break further;
			}
			if (s.charAt(i) == ',')
			{
				n ++;
			}
			if (n == 4)
			{
				if (commaSkipped == 0)
				{
					i ++;
					commaSkipped = 1;
				}
				ret = ret + s.charAt(i);
			}
		}
		ret = null;
		return ret;
	}
	
	/**
	 * Parses the text between the first and second comma of a raw line as an integer and compares
	 * it with n; a line with no comma gives false. Example: "Kvarts,3,hvit" with n = 3 returns
	 * true.
	 */
	public boolean inneolderTall(int n, String s)//sjekker om tallet er slik som den skal være eller ikke
	{
		int kommaer = 0;
		boolean ret = false;
		further:
		for (int i = 0; i < s.length(); i ++)
		{
			if (s.charAt(i) == ',')
			{
				kommaer ++;
			}
			// kommaer first reaches 1 at the first comma itself, so j starts just after it, and
			// the labelled break ends the scan after this one field.
			if (kommaer == 1)
			{
				int j = i + 1;
				String temp = "";
				while (j < s.length() && s.charAt(j) != ',')
				{
					temp += s.charAt(j);
					j ++;
				}
				ret = (Integer.parseInt(temp) == n);
				break further;
			}
		}
		return ret;
	}

}
