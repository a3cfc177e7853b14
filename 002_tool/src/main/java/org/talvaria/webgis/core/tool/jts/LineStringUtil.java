/*
 * Holds one private static JTS GeometryFactory and declares no methods.
 */
package org.talvaria.webgis.core.tool.jts;

import org.locationtech.jts.geom.GeometryFactory;

public class LineStringUtil {
    private static GeometryFactory geometryFactory = new GeometryFactory();
}
