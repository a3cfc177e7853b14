/*
 * Line geometry object that holds its vertices as JTS coordinates and reports its type name as
 * LineString.
 */
package org.talvaria.webgis.core.tool.entity;

import java.util.LinkedList;
import java.util.List;

import org.locationtech.jts.geom.Coordinate;

public class LineString extends GeoObject {
    private List<Coordinate> shape;

    /**
     * Creates an empty list on first access, so callers can append without a null check.
     */
    public List<Coordinate> getShape() {
        if (shape == null) {
            shape = new LinkedList<>();
        }
        return shape;
    }

    public void setShape(List<Coordinate> shape) {
        this.shape = shape;
    }

    @Override
    public String GetGeoType() {
        return "LineString";
    }
}
