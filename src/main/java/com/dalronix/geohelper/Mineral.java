/*
 * Models one mineral as string arrays of identification properties, plus image resource ids found
 * by name when it is built. The constructor gives each growable property a single empty slot.
 * Single-value adders write into the first null slot and double the array when none is left, and
 * doneAdding then trims the trailing empty slots. Array-form adders replace a property outright;
 * for hardness and density they also rebuild the numeric hardnessD and densityD lists through
 * extractDoubles, which getDoubleHardnesses and getDoubleDensities unbox. hasProperty and
 * getPropertyValue let callers query a property by its text name.
 */
package com.dalronix.geohelper;

import android.content.Context;
import android.graphics.drawable.Drawable;

import org.apache.commons.lang.ArrayUtils;

public class Mineral {
    /**
     * Only stored here and returned by getRadioButtonId; nothing else in this class reads it.
     */
    public void setRadioButtonId(int id){
        radioButtonId=id;
    }
    public int getRadioButtonId(){
        return radioButtonId;
    }
    /**
     * True when the name has a parenthesised part, e.g. "Quartz (rose)"; the constructor uses this
     * to decide whether to strip that part before building image names.
     */
    public boolean hasParant(String name){
        if(name.contains("(")){
            return true;
        }else{
            return false;
        }
    }
    /**
     * Keeps the characters before the first '(', or the whole string if there is none, so "Quartz
     * (rose)" gives "Quartz " with its trailing space; the inner test always holds because the
     * loop already stops at '('.
     */
    public String getClean(String name){
        int i=0;
        String clean="";
        while(i<name.length() && name.charAt(i)!='('){
            if(name.charAt(i)!='('){
                clean+=name.charAt(i);
            }
            i++;
        }
        return clean;
    }
    Drawable drawable;
    String imageName;
    /**
     * Drawable resource ids of this mineral's images in suffix order 0, 1, 2 and so on; filled
     * once in the constructor.
     */
    int[] id;
    int radioButtonId;
    /**
     * Builds the drawable base name from the display name: any part from '(' on is dropped, then
     * the rest is lowercased and its spaces removed, so "Quartz (rose)" looks for quartz0, quartz1
     * and so on.
     */
    public Mineral(String name, Context context){
        // Any nonzero start lets the counting loop below run at least once; getIdentifier returns
        // 0 for a missing resource, which ends it.
        int resourceId = -7000;
        int i=0;
        String cleanName = name;
        if(hasParant(name)){
            cleanName=getClean(name);
        }

        String fileName = Mineral.removeSpaces(cleanName.toLowerCase());
        // count the drawables named fileName0, fileName1, ... until one is missing
        while(resourceId!=0){
            resourceId = context.getResources().getIdentifier(fileName+i, "drawable", context.getPackageName());
            if(resourceId!=0){
                i++;
            }
        }
        // Only an unbroken run from suffix 0 is counted: if quartz1 is missing, quartz2 is never
        // looked at even when present. Each id is then looked up a second time to fill the array.
        id = new int[i];
        for(int p=0;p<id.length;p++){
            id[p] = context.getResources().getIdentifier(fileName+p, "drawable", context.getPackageName());
        }
        // The name is kept as given, parentheses included, in the single slot that getName
        // returns.
        this.mineral = new String[1];
        mineral[0]=name;
        // Each growable property starts with one null slot so the single-value adders have room;
        // fracture and attribute get no array here and stay null until their array adders set
        // them.
        color = new String[1];
        luster = new String[1];
        streak = new String[1];
        cleavage = new String[1];
        crystalSystem = new String[1];
        crystalForm = new String[1];
        hardness = new String[1];
        density = new String[1];
    }
    String[] author;
    public void addAuthor(String[] author){
        this.author=author;
    }
    String[] link;
    public int getAmountOfImages(){
        return id.length;
    }
    /**
     * Returns 0 when the mineral has no images, the same value getIdentifier gives for a missing
     * resource; otherwise i must lie within 0 to length-1.
     */
    public int getImageId(int i){
        if(id==null || id.length == 0) {
            return 0;
        }
        return id[i];
    }
    public void addLink(String[] link){
        this.link=link;
    }
    /**
     * Returns null while no authors were given or the array is empty; otherwise i must be a valid
     * index. getLink below follows the same rule.
     */
    public String getAuthor(int i){
        if(author==null || author.length==0) {
            return null;
        }
        return author[i];
    }
    public String getLink(int i){
        if(link==null || link.length==0) {
            return null;
        }
        return link[i];
    }

    String[] mineral;
    public String getName(){
        return mineral[0];
    }
    String[] color;
    /**
     * An index at or past the end yields null rather than throwing. Before doneAdding the unused
     * null slots also read as null; after it, the array length equals the number of stored values.
     */
    public String getColor(int i){
        if(i<color.length) {
            return color[i];
        }else {
            return null;
        }
    }
    public String[] getColors(){
        return color;
    }
    String[] fracture;
    public String[] getFractures(){
        return fracture;
    }
    String[] attribute;
    public String[] getAttributes(){
        return attribute;
    }
    String[] luster;
    public String getLuster(int i){
        if(i<luster.length) {
            return luster[i];
        }else{
            return null;
        }
    }
    /**
     * Numeric hardness values derived from the hardness strings; they are rebuilt only by the
     * array form of addHardness, not by single-value adds or by doneAdding.
     */
    Double[] hardnessD;
    public void setHardnessD(){
        hardnessD = extractDoubles(getHardnesses());
    }
    /**
     * Set the same way as hardnessD, only by addDensity(String[]).
     */
    Double[] densityD;
    public void setDensityD(){
        densityD = extractDoubles(getDensities());
    }
    public String[] getLusters(){
        return luster;
    }
    String[] streak;
    public String getStreak(int i){
        if(i<streak.length) {
            return streak[i];
        }else{
            return null;
        }
    }
    public String[] getStreaks(){
        return streak;
    }
    String[] cleavage;
    public String getCleavage(int i){
        if(i<cleavage.length) {
            return cleavage[i];
        }else{
            return null;
        }
    }
    public String[] getCleavages(){
        return cleavage;
    }
    String[] crystalSystem;
    public String getCrystalSystem(int i){
        if(i<crystalSystem.length) {
            return crystalSystem[i];
        }else{
            return null;
        }
    }
    public String[] getCrystalSystems(){
        return crystalSystem;
    }
    String[] crystalForm;
    public String getCrystalForm(int i){
        if(i<crystalForm.length) {
            return crystalForm[i];
        }else{
            return null;
        }
    }
    public String[] getCrystalForms(){
        return crystalForm;
    }
    String[] hardness;
    public String getHardness(int i){
        if(i<hardness.length) {
            return hardness[i];
        }else{
            return null;
        }
    }
    public String[] getHardnesses(){
        return hardness;
    }
    String[] density;
    public String getDensity(int i){
        if(i<density.length) {
            return density[i];
        }else{
            return null;
        }
    }
    public String[] getDensities(){
        return density;
    }
    /**
     * Reserves a free slot first, doubling a full array, then writes into the first null; e.g.
     * {"glassy"} becomes {"glassy", null} and the new value lands at index 1. This needs the array
     * to have at least one slot, which the constructor provides.
     */
    public void addLuster(String luster){
        this.luster = checkAndExpand(this.luster);
        int toNull = whereIsNull(this.luster);
        this.luster[toNull]=luster;
    }
    /**
     * Replaces the whole luster array, so values added one by one before this are dropped.
     */
    public void addLuster(String[] luster){
        this.luster = luster;
    }
    public void addStreak(String streak){
        this.streak = checkAndExpand(this.streak);
        int toNull = whereIsNull(this.streak);
        this.streak[toNull]=streak;
    }
    public void addStreak(String[] streak){
        this.streak = streak;
    }
    public void addCleavage(String cleavage){
        this.cleavage = checkAndExpand(this.cleavage);
        int toNull = whereIsNull(this.cleavage);
        this.cleavage[toNull]=cleavage;
    }
    public void addCleavage(String[] cleavage){
        this.cleavage = cleavage;
    }
    public void addCrystalSystem(String crystalSystem){
        this.crystalSystem = checkAndExpand(this.crystalSystem);
        int toNull = whereIsNull(this.crystalSystem);
        this.crystalSystem[toNull]=crystalSystem;
    }
    public void addCrystalSystem(String[] crystalSystem){
        this.crystalSystem = crystalSystem;
    }
    public void addCrystalForm(String crystalForm){
        this.crystalForm = checkAndExpand(this.crystalForm);
        int toNull = whereIsNull(this.crystalForm);
        this.crystalForm[toNull]=crystalForm;
    }
    public void addCrystalForm(String[] crystalForm){
        this.crystalForm = crystalForm;
    }
    /**
     * Single-value adds leave hardnessD untouched; only the array overload below recomputes it.
     */
    public void addHardness(String hardness){
        this.hardness = checkAndExpand(this.hardness);
        int toNull = whereIsNull(this.hardness);
        this.hardness[toNull]=hardness;
    }
    public void addHardness(String[] hardness){
        this.hardness = hardness;
        // Recomputes the numeric list at once, so every entry must be a number or a "low-high"
        // range, or Double.parseDouble throws NumberFormatException.
        setHardnessD();
    }
    public void addDensity(String density){
        this.density = checkAndExpand(this.density);
        int toNull = whereIsNull(this.density);
        this.density[toNull]=density;
    }
    public void addDensity(String[] density){
        this.density = density;
        // Same parsing rule as addHardness(String[]): each entry must be numeric or a hyphenated
        // range.
        setDensityD();
    }
    public void addFracture(String[] fracture){
        this.fracture = fracture;
    }
    public void addAttribute(String[] attribute){
        this.attribute = attribute;
    }
    /**
     * Index of the first null slot, or 0 when there is none; the adders call checkAndExpand first,
     * so a null slot exists by the time this runs.
     */
    public int whereIsNull(String[] in){
        int i=0;
        while(i<in.length){
            if(in[i] == null){
                return i;
            }
            i++;
        }
        return 0;
    }
    /**
     * Returns the same array while any slot is null, otherwise a doubled copy; e.g. a full
     * length-2 array becomes length 4 with its two values at 0 and 1.
     */
    public String[] checkAndExpand(String[] in){
        int i=0;
        boolean isFull=true;
        while(i<in.length && isFull){
            if(in[i]==null){
                isFull=false;
            }
            i++;
        }
        if(isFull){
            return expandArray(in);
        }else{
            return in;
        }
    }

    public String[] expandArray(String[] in){
        // The new slots past the copied values stay null, which is what whereIsNull looks for; a
        // zero-length input stays zero-length.
        String[] out = new String[in.length*2];
        int i =0;
        while(i<in.length){
            out[i] = in[i];
            i++;
        }
        return out;
    }

    public void addColor(String color){
        this.color = checkAndExpand(this.color);
        int toNull = whereIsNull(this.color);
        this.color[toNull]=color;
    }
    public void addColor(String[] color){
        this.color = color;
    }

    /**
     * Drops only the space character, not tabs or other whitespace; "Rose Quartz" gives
     * "RoseQuartz".
     */
    public static String removeSpaces(String in){
        int i=0;
        String out ="";
        while(i<in.length()){
            if(in.charAt(i)!=' '){
                out+=in.charAt(i);
            }
            i++;
        }
        return out;
    }
    /**
     * The property name is matched ignoring case, but the value must equal an entry exactly.
     * ArrayUtils.contains returns false for a null array, so unset fracture or attribute lists
     * don't match. Hardness and density are compared as their original strings, not as numbers.
     */
    public boolean hasProperty(String value, String typeOfValue){
        if(typeOfValue.equalsIgnoreCase("color") && ArrayUtils.contains(color, value))
            return true;
        if(typeOfValue.equalsIgnoreCase("luster") && ArrayUtils.contains(luster, value))
            return true;
        if(typeOfValue.equalsIgnoreCase("streak") && ArrayUtils.contains(streak, value))
            return true;
        if(typeOfValue.equalsIgnoreCase("cleavage") && ArrayUtils.contains(cleavage, value))
            return true;
        if(typeOfValue.equalsIgnoreCase("crystal system") && ArrayUtils.contains(crystalSystem, value))
            return true;
        if(typeOfValue.equalsIgnoreCase("crystal form") && ArrayUtils.contains(crystalForm, value))
            return true;
        if(typeOfValue.equalsIgnoreCase("hardness") && ArrayUtils.contains(hardness, value))
            return true;
        if(typeOfValue.equalsIgnoreCase("density") && ArrayUtils.contains(density, value))
            return true;
        if(typeOfValue.equalsIgnoreCase("fracture") && ArrayUtils.contains(fracture, value))
            return true;
        if(typeOfValue.equalsIgnoreCase("attribute") && ArrayUtils.contains(attribute, value))
            return true;
        return false;
    }
    /**
     * Trims each of the eight growable arrays to its count of non-null entries by copying that
     * many leading slots. This works because the single-value adders fill from index 0 upward,
     * leaving nulls only at the end; e.g. {"red","black",null,null} becomes {"red","black"}.
     * Fracture and attribute are left as given, and hardnessD and densityD are not recomputed.
     */
    public void doneAdding(){
        int i=0,length=0;
        while(i < color.length){
            if(color[i]!=null){
                length++;
            }
            i++;
        }
        String[] newString = new String[length];
        for(int p=0;p<newString.length;p++){
            if(color[p]!=null){
                newString[p]=color[p];
            }
        }
        color = newString;
        i=0;
        length=0;
        while(i < luster.length){
            if(luster[i]!=null){
                length++;
            }
            i++;
        }
        String[] newString2 = new String[length];
        for(int p=0;p<newString2.length;p++){
            if(luster[p]!=null){
                newString2[p]=luster[p];
            }
        }
        luster = newString2;
        i=0;
        length=0;
        while(i < streak.length){
            if(streak[i]!=null){
                length++;
            }
            i++;
        }
        String[] newString3 = new String[length];
        for(int p=0;p<newString3.length;p++){
            if(streak[p]!=null){
                newString3[p]=streak[p];
            }
        }
        streak = newString3;
        i=0;
        length=0;
        while(i < cleavage.length){
            if(cleavage[i]!=null){
                length++;
            }
            i++;
        }
        String[] newString4 = new String[length];
        for(int p=0;p<newString4.length;p++){
            if(cleavage[p]!=null){
                newString4[p]=cleavage[p];
            }
        }
        cleavage = newString4;
        i=0;
        length=0;
        while(i < crystalSystem.length){
            if(crystalSystem[i]!=null){
                length++;
            }
            i++;
        }
        String[] newString5 = new String[length];
        for(int p=0;p<newString5.length;p++){
            if(crystalSystem[p]!=null){
                newString5[p]=crystalSystem[p];
            }
        }
        crystalSystem = newString5;
        i=0;
        length=0;
        while(i < crystalForm.length){
            if(crystalForm[i]!=null){
                length++;
            }
            i++;
        }
        String[] newString6 = new String[length];
        for(int p=0;p<newString6.length;p++){
            if(crystalForm[p]!=null){
                newString6[p]=crystalForm[p];
            }
        }
        crystalForm = newString6;
        i=0;
        length=0;
        while(i < hardness.length){
            if(hardness[i]!=null){
                length++;
            }
            i++;
        }
        String[] newString7 = new String[length];
        for(int p=0;p<newString7.length;p++){
            if(hardness[p]!=null){
                newString7[p]=hardness[p];
            }
        }
        hardness = newString7;
        i=0;
        length=0;
        while(i < density.length){
            if(density[i]!=null){
                length++;
            }
            i++;
        }
        String[] newString8 = new String[length];
        for(int p=0;p<newString8.length;p++){
            if(density[p]!=null){
                newString8[p]=density[p];
            }
        }
        density = newString8;
    }
    /**
     * Turns property strings into numbers: a plain entry such as "5.5" is parsed directly. An
     * entry with a hyphen is a range whose two ends go through RangeNumbers.findPlace, and the
     * getValuesBetween result is appended in order. Every entry must be non-null and numeric apart
     * from the hyphen.
     */
    public Double[] extractDoubles(String[] input){
        RangeNumbers rangeNumbers = new RangeNumbers();
        // Starts empty and grows by one for each value through addToArray.
        Double[] output = new Double[0];
        for(int i=0;i<input.length;i++){
            if(input[i].contains("-")){
                // a range "start-end" is expanded into the values between both ends
                String number1="";
                String number2="";
                int a=0;
                // Characters before the first '-' form number1 and all later non-hyphen characters
                // form number2, so "2.5-3" gives 2.5 and 3; any further hyphens are skipped.
                for(int k=0;k<input[i].length();k++){
                    if(a==0 && input[i].charAt(k)!='-'){
                        number1+=input[i].charAt(k);
                    }else if(a==0 && input[i].charAt(k)=='-'){
                        a=1;
                    }else if(a!=0 && input[i].charAt(k)!='-'){
                        number2+=input[i].charAt(k);
                    }
                }
                double rstart = rangeNumbers.findPlace(Double.parseDouble(number1));
                double rend = rangeNumbers.findPlace(Double.parseDouble(number2));
                double[] numbers = rangeNumbers.getValuesBetween(rstart, rend);
                int b=0;
                while(b<numbers.length){
                    output = addToArray(output, numbers[b]);
                    b++;
                }
            }else{
                output = addToArray(output, Double.parseDouble(input[i]));
            }
        }
        return output;
    }

    /**
     * Writes toadd into the first null slot if there is one, otherwise returns a copy one element
     * longer with toadd at the end; e.g. {2.5} plus 3.0 gives {2.5, 3.0}. Callers must use the
     * returned array.
     */
    public Double[] addToArray(Double[] input,Double toadd){
        int i=0;
        boolean canput=false;
        while(canput==false&&i<input.length){
            if(input[i]==null){
                canput=true;
            }else{
                i++;
            }
        }
        if(canput){
            input[i]=toadd;
            return input;
        }else{
            Double[] output = new Double[input.length+1];
            i=0;
            while(i<input.length){
                output[i]=input[i];
                i++;
            }
            output[i]=toadd;
            return output;
        }
    }

    /**
     * Splits the decimal text at the point into whole and fractional digits, so 2.5 gives {2, 5};
     * leading zeros of the fraction are lost, so 1.05 gives {1, 5}.
     */
    public int[] getIntFromDouble(Double input){
        String[] strings = input.toString().split("\\.");
        return new int[] {Integer.parseInt(strings[0]), Integer.parseInt(strings[1])};
    }

    /**
     * Unboxes densityD into a primitive array; densityD must already be set by
     * addDensity(String[]) or setDensityD.
     */
    public double[] getDoubleDensities(){
        double[] output = new double[densityD.length];
        int i=0;
        while(i < densityD.length){
            output[i] = densityD[i];
            i++;
        }
        return output;
    }

    /**
     * Unboxes hardnessD the same way; it must already be set by addHardness(String[]) or
     * setHardnessD.
     */
    public double[] getDoubleHardnesses(){
        double[] output = new double[hardnessD.length];
        int i=0;
        while(i < hardnessD.length){
            output[i] = hardnessD[i];
            i++;
        }
        return output;
    }
    /**
     * Matches the exact lowercase name, unlike hasProperty, which ignores case, for eight text
     * properties; hardness, density and any other name return null.
     */
    public String[] getPropertyValue(String property){
        if(property.equals("color")){
            return getColors();
        }else if(property.equals("luster")){
            return getLusters();
        }else if(property.equals("streak")){
            return getStreaks();
        }else if(property.equals("crystal form")){
            return getCrystalForms();
        }else if(property.equals("fracture")){
            return getFractures();
        }else if(property.equals("crystal system")){
            return getCrystalSystems();
        }else if(property.equals("attribute")){
            return getAttributes();
        }else if(property.equals("cleavage")){
            return getCleavages();
        }else{
            return null;
        }
    }
}
