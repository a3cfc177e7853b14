/*
 * Public class in the utils package with no fields or methods.
 */
package org.talvaria.webgis.core.tool.utils;

public class GeoJsonUtil {
}
