/*
 * Holds the app's mineral list, which stays null until generateMineralList loads it through
 * FileHandlingCSV or setList supplies one.
 */
package com.dalronix.geohelper;

import android.content.Context;

import java.util.List;

public class MineralList {
    Context context;
    List<Mineral> list;
    public MineralList(Context context){
        this.context = context;
    }

    public void generateMineralList(){
        FileHandlingCSV fileHandlingCSV=new FileHandlingCSV(context);
        list = fileHandlingCSV.getList();
    }
    public List<Mineral> getList(){
        return list;
    }
    public void setList(List<Mineral> list){
        this.list = list;
    }
}
