/*
 * Serializes a collection of annotated objects to a GeoJSON string. GeoJson scans the class once
 * with parseFields, which records the property fields and the shape field. parseFeatures then
 * reads those fields from each object into a feature, and parseCoordinates turns the shape value
 * into coordinate arrays by parsing it as WKT with JTS. The field list and shape descriptor are
 * built once and shared by every element, so all elements must be instances of the scanned class.
 */
package org.talvaria.webgis.core.tool.io;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import org.talvaria.spring.core.tool.jackson.JsonUtil;
import org.talvaria.webgis.core.tool.annotation.GeoCoordinate;
import org.talvaria.webgis.core.tool.annotation.GeoProperty;
import org.talvaria.webgis.core.tool.constant.CoordinateType;
import org.talvaria.webgis.core.tool.entity.ClazzInfo;
import org.talvaria.webgis.core.tool.entity.GeoJson;
import org.talvaria.webgis.core.tool.entity.GeoJsonFeature;
import org.talvaria.webgis.core.tool.entity.GeoJsonGeometry;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryCollection;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.WKTReader;

public class Convert {

    /**
     * Matched anywhere in the declared geometry name, so names such as MultiPolygon take the
     * collection branch.
     */
    private static final String PREFIX = "Multi";

    /**
     * Lets the checked IllegalAccessException and ParseException from feature parsing escape
     * without a throws clause.
     */
    @SneakyThrows
    public static String GeoJson(Collection<?> data, Class<?> clazz) {
        GeoJson json = new GeoJson();
        // Null or empty input yields a GeoJson with no features set, and the class is never
        // scanned.
        if (data == null || data.size() == 0) {
            return JsonUtil.toJson(json);
        }
        ClazzInfo info = parseFields(clazz);
        List<GeoJsonFeature> features = parseFeatures(data, info);
        json.setFeatures(features);
        return JsonUtil.toJson(json);
    }

    /**
     * Only fields declared on the class itself are scanned, not inherited ones. A field carrying
     * both annotations counts only as a property, and if several fields carry GeoCoordinate, the
     * last one scanned wins.
     */
    private static ClazzInfo parseFields(Class<?> clazz) {
        Field[] fields = clazz.getDeclaredFields();
        ClazzInfo info = new ClazzInfo();
        List<Field> properties = new LinkedList<>();
        for (Field field : fields) {
            GeoProperty property = field.getAnnotation(GeoProperty.class);
            if (property != null) {
                // Private fields must be made accessible here because parseFeatures reads them
                // with Field.get.
                field.setAccessible(true);
                properties.add(field);
            } else {
                GeoCoordinate geo = field.getAnnotation(GeoCoordinate.class);
                if (geo != null) {
                    field.setAccessible(true);
                    info.setShape(field);
                    info.setCoordinate(geo.coordinate());
                    info.setGeometry(geo.geometry());
                }
            }
        }
        info.setProperties(properties);
        return info;
    }

    private static List<GeoJsonFeature> parseFeatures(Collection<?> data, ClazzInfo info) throws IllegalAccessException, ParseException {
        List<GeoJsonFeature> features = new LinkedList<>();
        for (Object o : data) {
            GeoJsonFeature geoJsonFeature = new GeoJsonFeature();// feature
            Map<String, Object> properties = new HashMap<>();
            //属性数据
            for (Field property : info.getProperties()) {
                // Keys are the Java field names; null field values are stored as null entries.
                properties.put(property.getName(), property.get(o));
            }
            geoJsonFeature.setProperties(properties);
            //coordinates
            GeoJsonGeometry geoJsonGeometry = new GeoJsonGeometry();
            geoJsonGeometry.setType(info.getGeometry());
            // Requires the class to have a GeoCoordinate field; otherwise getShape returns null
            // and this call throws.
            Object coordinate = parseCoordinates(info.getShape().get(o), info);
            geoJsonGeometry.setCoordinates(coordinate);
            geoJsonFeature.setGeometry(geoJsonGeometry);

            features.add(geoJsonFeature);
        }
        return features;
    }

    private static Object parseCoordinates(Object value, ClazzInfo info) throws ParseException {
        if (info.getCoordinate() == CoordinateType.WKT) {
            return parseWktGeometry(value, info);
        }
        return "";
    }

    private static Object parseWktGeometry(Object value, ClazzInfo info) throws ParseException {
        String geo = info.getGeometry();
        if (geo.indexOf(PREFIX) > -1) {
            //多键
            GeometryCollection gc = (GeometryCollection) new WKTReader().read(value.toString());
            throw new ParseException("组合几何图形未实现");
        } else {
            Coordinate[] coordinates = null;
            // The name must match Polygon exactly; for polygons only the exterior ring is read, so
            // holes are dropped.
            if (geo.equals("Polygon")) {
                Polygon polygon = (Polygon) new WKTReader().read(value.toString());
                coordinates = polygon.getExteriorRing().getCoordinates();
            } else {
                // Every other single geometry contributes all its vertices in order.
                Geometry geometry = new WKTReader().read(value.toString());
                coordinates = geometry.getCoordinates();
            }
            //coordinates为一维
            List<List<Double>> coords = new LinkedList<>();
            for (Coordinate coordinate : coordinates) {
                List<Double> doubles = new LinkedList<>();
                doubles.add(coordinate.x);
                doubles.add(coordinate.y);
                // A single vertex returns a flat pair, so POINT (1 2) gives [1.0, 2.0], while
                // LINESTRING (0 0, 3 4) gives [[0.0, 0.0], [3.0, 4.0]].
                if (coordinates.length == 1) {
                    return doubles;
                }
                coords.add(doubles);
            }
            return coords;
        }
    }
}
