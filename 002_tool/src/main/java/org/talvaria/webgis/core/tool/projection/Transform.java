/*
 * Declares two public static void methods that take no arguments and have empty bodies.
 */
package org.talvaria.webgis.core.tool.projection;

public class Transform {
    public static void wgs84ToMecator() {

    }

    public static void mecatorToWgs84() {

    }
}
