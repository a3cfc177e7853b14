/*
 * Creates JTS points through one shared default GeometryFactory from boxed x, y and an optional z.
 */
package org.talvaria.webgis.core.tool.jts;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.Point;

public class PointUtil {
    private static GeometryFactory geometryFactory = new GeometryFactory();

    /**
     * Null arguments throw NullPointerException when they are unboxed for the Coordinate
     * constructor.
     */
    public static Point CreateJtsPoint(Double x, Double y) {
        return geometryFactory.createPoint(new Coordinate(x, y));
    }

    public static Point CreateJtsPoint(Double x, Double y, Double z) {
        return geometryFactory.createPoint(new Coordinate(x, y, z));
    }
}
