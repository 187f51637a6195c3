/*
 * Maps a property name to a display title and a help paragraph. Both public lookups find the
 * name's position in egenskaper with an exact, case-sensitive equals search, then read that same
 * position: from egenskaper for the title and from beskrivelser for the text.
 */
package com.dalronix.geohelper;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Help texts for the property names that FileHandlingTXT_Properties stores: a title and a
 * description of how the property is observed on a specimen.
 */
public class HjelpeTekster 
{
	/**
	 * Parallel to beskrivelser: entry i here names the property that entry i there describes.
	 * Adding, removing or reordering a name needs the same change in both arrays.
	 */
	String[] egenskaper = {"color", "luster", "streak", "crystal form", "hardness", "fracture",
			"crystal system", "attribute", "cleavage", "density"};
	String[] beskrivelser = {
			"The color of the specimen as you see it in daylight, on a fresh surface. Many minerals "
					+ "come in several colors, so color alone seldom names a mineral.",
			"How the surface reflects light: metallic like polished metal, vitreous like glass, "
					+ "pearly, silky, greasy, resinous, adamantine (brilliant) or earthy (dull).",
			"The color of the mineral's powder. Rub the specimen across an unglazed porcelain plate "
					+ "and look at the line it leaves; it is steadier than the color of the specimen.",
			"The shape the crystals grow in: cubic, prismatic (long columns), tabular (flat plates), "
					+ "octahedral, rhombohedral, or massive when no crystals show.",
			"How hard the mineral is on the Mohs scale from 1 (talc) to 10 (diamond). Find what "
					+ "scratches it: a fingernail is about 2.5, a copper coin 3.5, glass and a steel knife 5.5.",
			"How the mineral breaks where it does not split along flat planes: conchoidal (curved "
					+ "like broken glass), uneven, splintery or subconchoidal.",
			"The symmetry of the crystal lattice, seen in the angles between crystal faces: cubic, "
					+ "tetragonal, hexagonal, trigonal, orthorhombic, monoclinic or triclinic.",
			"Other telling signs: magnetism, a reaction with dilute acid, taste, smell, feel, "
					+ "fluorescence under UV light or double refraction.",
			"How the mineral splits along flat planes when struck: the number of directions and "
					+ "how perfect the planes are, from none to perfect.",
			"How heavy the mineral is for its size, in grams per cubic centimeter. Weigh it in air "
					+ "and in water, or compare by hand: most rock is about 2.7, metal ores feel heavy."};

	public String getTitle(String egenskap)//tittelen til en gitt egenskap
	{
		// StringUtils.capitalize upper-cases only the first character, so "crystal form" becomes
		// "Crystal form" and "luster" becomes "Luster".
		return StringUtils.capitalize(egenskaper[finnPlass(egenskap)]);
	}

	public String getDesc(String egenskap)//beskrivelsen av en gitt egenskap
	{
		return beskrivelser[finnPlass(egenskap)];
	}

	private int finnPlass(String egenskap)//plassen til egenskapen i listene
	{
		// Returns -1 for a name that is not in the list, including a differently cased one such as
		// "Color". Both callers then index an array with -1 and throw
		// ArrayIndexOutOfBoundsException.
		return ArrayUtils.indexOf(egenskaper, egenskap);
	}
}
