/*
 * Scales Math.random() onto [min, max); 0.5 with 0.1 and 0.3 gives 0.2.
 */
package com.fenvebex.TattoPhoto.model;

public class BaseRandomGenerator {

    public static double randomBetween2(double min, double max) {
        return min + (max - min) * Math.random();
    }
}
