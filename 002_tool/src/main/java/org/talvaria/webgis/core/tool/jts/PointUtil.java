package org.talvaria.webgis.core.tool.jts;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.Point;

public class PointUtil {
    /**
     * The shared default factory uses floating precision and SRID 0.
     */
    private static GeometryFactory geometryFactory = new GeometryFactory();

    /**
     * Unboxing means a null x or y throws NullPointerException.
     */
    public static Point CreateJtsPoint(Double x, Double y) {
        org.locationtech.jts.geom.Coordinate cd = new org.locationtech.jts.geom.Coordinate(x, y);
        return geometryFactory.createPoint(cd);
    }

    /**
     * Z is stored in the point, but Convert's output drops it.
     */
    public static Point CreateJtsPoint(Double x, Double y, Double z) {
        org.locationtech.jts.geom.Coordinate cd = new org.locationtech.jts.geom.Coordinate(x, y, z);
        return geometryFactory.createPoint(cd);
    }
}
