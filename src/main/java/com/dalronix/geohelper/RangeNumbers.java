package com.dalronix.geohelper;

/**
 * Places values on the range bar's grid of tenths (MainActivity sets its tick interval to 0.1).
 * Grid values are exact tenths, as Double.parseDouble gives them for the range bar's pins.
 */
public class RangeNumbers {
    public double findPlace(double value){
        return Math.round(value * 10) / 10.0;
    }

    /**
     * Every grid value from start to end, both included: 2.5 to 3 gives 2.5, 2.6, ..., 3.0.
     */
    public double[] getValuesBetween(double start, double end){
        long first = Math.round(start * 10);
        long last = Math.round(end * 10);
        double[] values = new double[(int) Math.max(0, last - first + 1)];
        for(int i=0;i<values.length;i++){
            values[i] = (first + i) / 10.0;
        }
        return values;
    }
}
