/*
 * Builds a map key from column then row, each zero-padded to nine digits.
 */
package org.talvaria.webgis.starter.weather.utils;

public class GridUtil {
    public static String getKey(Integer col, Integer row) {
        return String.format("%09d", col) + String.format("%09d", row);
    }
}
