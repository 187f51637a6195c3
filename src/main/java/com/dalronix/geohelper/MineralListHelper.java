/*
 * Wraps an inherited list of Mineral objects and answers queries over it for the rest of the app.
 * It offers distinct values per property, filters by an exact property value or a numeric range,
 * looks up a mineral by name, converts arrays, and finds the lowest and highest density or
 * hardness. Every method reads the inherited list field or the List returned by getList(). The
 * constructor fills that list when it is still null.
 */
package com.dalronix.geohelper;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MineralListHelper extends MineralList {

    /**
     * Calls the superclass constructor first so the inherited list field exists before the null
     * check reads it.
     */
    public MineralListHelper(Context c) {
        super(c);
        // Builds the list only when the superclass left it null, so a list that is already filled
        // is not generated again.
        if(list==null){
            generateMineralList();
        }
    }

    /**
     * Returns each distinct color across all minerals, in first-seen order: minerals {A: [red,
     * green], B: [green, blue]} give [red, green, blue].
     */
    public List<String> getColors(){
        getList();
        List<String> colors = new ArrayList<String>();
        for(int i=0;i<list.size();i++){
            // A mineral whose getColors() returns null throws NullPointerException at the length
            // read below.
            String[] mineralColors = list.get(i).getColors();

            for(int ii=0;ii<mineralColors.length;ii++){
                boolean alreadyInList=false;
                // A linear scan with a case-sensitive equals, stopping at the first match, so
                // "Red" and "red" both stay and the cost grows with the square of the distinct
                // count.
                for(int iii=0;alreadyInList==false && iii<colors.size();iii++ ){
                    if(colors.get(iii).equals(mineralColors[ii])){
                        alreadyInList=true;
                    }
                }
                // Appending only unseen values keeps the list free of duplicates while keeping the
                // order in which they first appear.
                if(alreadyInList==false){
                    colors.add(mineralColors[ii]);
                }
            }
        }
        return colors;
    }

    /**
     * Same distinct, first-seen collection as getColors, applied to each mineral's getLusters()
     * array.
     */
    public List<String> getLusters(){
        getList();
        List<String> lusters = new ArrayList<String>();
        for(int i=0;i<list.size();i++){
            String[] mineralLusters = list.get(i).getLusters();

            for(int ii=0;ii<mineralLusters.length;ii++){
                boolean alreadyInList=false;
                for(int iii=0;alreadyInList==false && iii<lusters.size();iii++ ){
                    if(lusters.get(iii).equals(mineralLusters[ii])){
                        alreadyInList=true;
                    }
                }
                if(alreadyInList==false){
                    lusters.add(mineralLusters[ii]);
                }
            }
        }
        return lusters;
    }

    /**
     * Same distinct, first-seen collection as getColors, applied to streak strings.
     */
    public List<String> getStreaks(){
        getList();
        List<String> streaks = new ArrayList<String>();
        for(int i=0;i<list.size();i++){
            String[] mineralStreaks = list.get(i).getStreaks();

            for(int ii=0;ii<mineralStreaks.length;ii++){
                boolean alreadyInList=false;
                for(int iii=0;alreadyInList==false && iii<streaks.size();iii++ ){
                    if(streaks.get(iii).equals(mineralStreaks[ii])){
                        alreadyInList=true;
                    }
                }
                if(alreadyInList==false){
                    streaks.add(mineralStreaks[ii]);
                }
            }
        }
        return streaks;
    }

    /**
     * Same distinct, first-seen collection as getColors, applied to cleavage strings.
     */
    public List<String> getCleavages(){
        getList();
        List<String> cleavages = new ArrayList<String>();
        for(int i=0;i<list.size();i++){
            String[] mineralCleavages = list.get(i).getCleavages();

            for(int ii=0;ii<mineralCleavages.length;ii++){
                boolean alreadyInList=false;
                for(int iii=0;alreadyInList==false && iii<cleavages.size();iii++ ){
                    if(cleavages.get(iii).equals(mineralCleavages[ii])){
                        alreadyInList=true;
                    }
                }
                if(alreadyInList==false){
                    cleavages.add(mineralCleavages[ii]);
                }
            }
        }
        return cleavages;
    }

    /**
     * Same distinct, first-seen collection as getColors, applied to crystal-system strings, with
     * the resulting count logged at the end.
     */
    public List<String> getCrystalSystems(){
        getList();
        List<String> crystalSystems = new ArrayList<String>();
        for(int i=0;i<list.size();i++){
            String[] mineralCrystalSystems = list.get(i).getCrystalSystems();

            for(int ii=0;ii<mineralCrystalSystems.length;ii++){
                boolean alreadyInList=false;
                for(int iii=0;alreadyInList==false && iii<crystalSystems.size();iii++ ){
                    if(crystalSystems.get(iii).equals(mineralCrystalSystems[ii])){
                        alreadyInList=true;
                    }
                }
                if(alreadyInList==false){
                    crystalSystems.add(mineralCrystalSystems[ii]);
                }
            }
        }
        // Verbose-level log of how many distinct crystal systems were found.
        Log.v("glkgbpoiirrr", "Crystal system listsize: "+String.valueOf(crystalSystems.size()));
        return crystalSystems;
    }

    /**
     * Same distinct, first-seen collection as getColors, applied to getCrystalForms().
     */
    public List<String> getCrystalForm(){
        getList();
        List<String> crystalForms = new ArrayList<String>();
        for(int i=0;i<list.size();i++){
            String[] mineralCrystalForms = list.get(i).getCrystalForms();

            for(int ii=0;ii<mineralCrystalForms.length;ii++){
                boolean alreadyInList=false;
                for(int iii=0;alreadyInList==false && iii<crystalForms.size();iii++ ){
                    if(crystalForms.get(iii).equals(mineralCrystalForms[ii])){
                        alreadyInList=true;
                    }
                }
                if(alreadyInList==false){
                    crystalForms.add(mineralCrystalForms[ii]);
                }
            }
        }
        return crystalForms;
    }

    /**
     * Same distinct, first-seen collection as getColors, applied to getFractures().
     */
    public List<String> getFracture(){
        getList();
        List<String> fracture = new ArrayList<String>();
        for(int i=0;i<list.size();i++){
            String[] mineralFracture = list.get(i).getFractures();

            for(int ii=0;ii<mineralFracture.length;ii++){
                boolean alreadyInList=false;
                for(int iii=0;alreadyInList==false && iii<fracture.size();iii++ ){
                    if(fracture.get(iii).equals(mineralFracture[ii])){
                        alreadyInList=true;
                    }
                }
                if(alreadyInList==false){
                    fracture.add(mineralFracture[ii]);
                }
            }
        }
        return fracture;
    }

    /**
     * Same distinct, first-seen collection as getColors, applied to getAttributes().
     */
    public List<String> getAttribute(){
        getList();
        List<String> attributes = new ArrayList<String>();
        for(int i=0;i<list.size();i++){
            String[] mineralAttributes = list.get(i).getAttributes();

            for(int ii=0;ii<mineralAttributes.length;ii++){
                boolean alreadyInList=false;
                for(int iii=0;alreadyInList==false && iii<attributes.size();iii++ ){
                    if(attributes.get(iii).equals(mineralAttributes[ii])){
                        alreadyInList=true;
                    }
                }
                if(alreadyInList==false){
                    attributes.add(mineralAttributes[ii]);
                }
            }
        }
        return attributes;
    }

    /**
     * Collects hardness values as strings, so two strings that differ in text but mean the same
     * number both appear.
     */
    public List<String> getHardness(){
        getList();
        List<String> hardness = new ArrayList<String>();
        for(int i=0;i<list.size();i++){
            String[] mineralHardness = list.get(i).getHardnesses();

            for(int ii=0;ii<mineralHardness.length;ii++){
                boolean alreadyInList=false;
                for(int iii=0;alreadyInList==false && iii<hardness.size();iii++ ){
                    if(hardness.get(iii).equals(mineralHardness[ii])){
                        alreadyInList=true;
                    }
                }
                if(alreadyInList==false){
                    hardness.add(mineralHardness[ii]);
                }
            }
        }
        return hardness;
    }

    /**
     * Collects density values as strings with the same distinct, first-seen rule as the other
     * getters.
     */
    public List<String> getDensity(){
        getList();
        List<String> density = new ArrayList<String>();
        for(int i=0;i<list.size();i++){
            String[] mineralDensity = list.get(i).getDensities();

            for(int ii=0;ii<mineralDensity.length;ii++){
                boolean alreadyInList=false;
                for(int iii=0;alreadyInList==false && iii<density.size();iii++ ){
                    if(density.get(iii).equals(mineralDensity[ii])){
                        alreadyInList=true;
                    }
                }
                if(alreadyInList==false){
                    density.add(mineralDensity[ii]);
                }
            }
        }
        return density;
    }
    
    /**
     * Returns, in list order, the minerals whose hasProperty(property, value) is true, and an
     * empty list when none match. It reads the list field without calling getList() first.
     */
    public List<Mineral> getWithProperty(String property, String value){
        List<Mineral> minerals = new ArrayList<Mineral>(); 
        for(int i=0;i<list.size();i++){
            Mineral mineral = list.get(i);
            if(mineral.hasProperty(property, value)){
                minerals.add(mineral);
            }
        }
        return minerals;
    }

    /**
     * Casts each element into a new array of the same length; a null element stays null and any
     * non-Mineral element throws ClassCastException.
     */
    public Mineral[] objectToMineral(Object[] objects){
        Mineral[] minerals = new Mineral[objects.length];
        for(int i=0;i<objects.length;i++){
            minerals[i]=(Mineral)objects[i];
        }
        return minerals;
    }

    /**
     * Builds a name array by matching index, so names[i] belongs to minerals[i]; a null element
     * throws NullPointerException.
     */
    public String[] mineralsToNames(Mineral[] minerals){
        String[] mineralNames = new String[minerals.length];
        for(int i=0;i<minerals.length;i++){
            mineralNames[i]=minerals[i].getName();
        }
        return mineralNames;
    }

    /**
     * Returns the first mineral whose name equals the argument exactly, case-sensitive, or null
     * when no name matches.
     */
    public Mineral getMineral(String name){
        for(int i=0;i<list.size();i++){
            if(list.get(i).getName().equals(name)){
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * Returns {lowest, highest} over every density value of every mineral.
     */
    public double[] getLowestAndHighestDensity(){

        List<Mineral> minerals =  getList();
        // The starting bounds are 10 and 0, so a lowest below 10 or a highest above 0 only comes
        // from real values. Densities {2.65, 19.3} give {2.65, 19.3}. An empty list gives {10, 0},
        // and values that are all above 10 leave the lowest at 10.
        double lowestDensity = 10;
        double highestDensity = 0;

        for(int i=0;i<minerals.size();i++){
            double[] mineralDensities = minerals.get(i).getDoubleDensities();
            for(int ii=0;ii<mineralDensities.length;ii++){
                if(mineralDensities[ii]<lowestDensity){
                    lowestDensity = mineralDensities[ii];
                }
                if(mineralDensities[ii]>highestDensity){
                    highestDensity = mineralDensities[ii];
                }
            }
        }

        return new double[] {lowestDensity, highestDensity};
    }

    /**
     * Same min/max scan as getLowestAndHighestDensity, over the numeric hardness values.
     */
    public double[] getLowestAndHighestHardness(){

        List<Mineral> minerals =  getList();
        // Starts at 10 and 0, so an empty list returns {10, 0}. Hardnesses {3, 7} give {3, 7}.
        double lowestHardness = 10;
        double highestHardness = 0;

        for(int i=0;i<minerals.size();i++){
            double[] mineralHardnesses = minerals.get(i).getDoubleHardnesses();
            for(int ii=0;ii<mineralHardnesses.length;ii++){
                if(mineralHardnesses[ii]<lowestHardness){
                    lowestHardness = mineralHardnesses[ii];
                }
                if(mineralHardnesses[ii]>highestHardness){
                    highestHardness = mineralHardnesses[ii];
                }
            }
        }

        return new double[] {lowestHardness, highestHardness};
    }

    /**
     * Keeps each mineral that has at least one value in the closed range [val1, val2]. With
     * val1=2.5 and val2=3, a mineral with densities {2.65, 5.0} is kept.
     */
    public List<Mineral> getWithProperty(double val1, double val2, String property){
        List<Mineral> minerals = getList();
        List<Mineral> toReturn = new ArrayList<Mineral>();

        for(int i=0;i<minerals.size();i++){
            Mineral mineral = minerals.get(i);
            double[] values=null;
            // property must be exactly "density" or "hardness". Any other string leaves values
            // null, and values.length then throws NullPointerException.
            if(property.equals("density")){
                values = mineral.getDoubleDensities();
            }
            else if(property.equals("hardness")){
                values = mineral.getDoubleHardnesses();
            }

            boolean isWithinRange = false;
            // Stops at the first value inside the range, because one match is enough to include
            // the mineral. Double.compare places NaN above every number, so a NaN value never
            // passes the upper bound.
            for(int ii=0;isWithinRange==false&&ii<values.length;ii++){
                // Check if value is within range
                if(Double.compare(values[ii],val1)>=0 && Double.compare(values[ii],val2)<=0){
                    isWithinRange=true;
                }
            }

            // Adding each matched mineral once keeps list order and avoids duplicates, even when
            // several of its values fall in range.
            if(isWithinRange==true){
                toReturn.add(mineral);
            }
        }
        return toReturn;
    }
}
