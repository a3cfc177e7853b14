/*
 * Builds string keys from grid row, column and level by zero-padding each to six digits and
 * concatenating them.
 */
package org.talvaria.webgis.core.tool.grid;

public class RclUtil {
    /**
     * Row 12 and column 345 give 000012000345; values wider than six digits are not truncated, so
     * their part of the key gets longer.
     */
    public static String getKey(Integer row, Integer col) {
        return String.format("%06d", row) + String.format("%06d", col);
    }

    public static String getKey(Integer row, Integer col, Integer level) {
        return String.format("%06d", row) + String.format("%06d", col) + String.format("%06d", level);
    }

    public static String getKey(Rcl rcl) {
        return String.format("%06d", rcl.getRow()) + String.format("%06d", rcl.getCol()) + String.format("%06d", rcl.getLevel());
    }

    public static Rcl getRcl(Double x, Double y) {

        Rcl rcl = new Rcl(0, 0, 0);

        return rcl;
    }
}
