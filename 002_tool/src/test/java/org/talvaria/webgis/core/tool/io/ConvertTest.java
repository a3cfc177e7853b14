/*
 * Checks the JSON that Convert.GeoJson builds from annotated objects. Each test parses that JSON
 * back into a tree and compares parts of it. Fields marked GeoProperty become feature properties,
 * and the GeoCoordinate field supplies the geometry, whose type name comes from the annotation.
 * The tests also cover empty and null lists, a WKB-typed coordinate, and a MultiPoint input that
 * fails to convert.
 */
package org.talvaria.webgis.core.tool.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Collections;
import java.util.List;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import lombok.AllArgsConstructor;
import org.junit.jupiter.api.Test;
import org.locationtech.jts.io.ParseException;
import org.talvaria.webgis.core.tool.annotation.GeoCoordinate;
import org.talvaria.webgis.core.tool.annotation.GeoProperty;
import org.talvaria.webgis.core.tool.constant.CoordinateType;

class ConvertTest {
    /**
     * One shared mapper is enough because it only parses output here.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * name and level become properties keyed by field name, and wkt is read as WKT because no
     * coordinate type is given.
     */
    @AllArgsConstructor
    static class Zone {
        @GeoProperty
        private String name;
        @GeoProperty
        private Integer level;
        @GeoCoordinate(geometry = "Polygon")
        private String wkt;
    }

    @AllArgsConstructor
    static class Station {
        @GeoCoordinate(geometry = "Point")
        private String wkt;
    }

    @AllArgsConstructor
    static class Area {
        @GeoCoordinate(geometry = "MultiPoint")
        private String wkt;
    }

    @AllArgsConstructor
    static class Blob {
        /**
         * Declared as WKB, unlike the WKT default of the other fixtures.
         */
        @GeoCoordinate(coordinate = CoordinateType.WKB, geometry = "Point")
        private String wkb;
    }

    /**
     * Parsing the string lets assertions compare structure, so key spacing and formatting in the
     * output do not matter.
     */
    private static JsonNode geoJson(List<?> data, Class<?> clazz) throws Exception {
        return MAPPER.readTree(Convert.GeoJson(data, clazz));
    }

    @Test
    void polygonsBecomeFeatureCollection() throws Exception {
        JsonNode json = geoJson(List.of(
                new Zone("a", 1, "POLYGON ((0 0, 4 0, 4 4, 0 0), (1 1, 2 1, 2 2, 1 1))"),
                new Zone("b", null, "POLYGON ((10 10, 11 10, 11 11, 10 10))")), Zone.class);

        assertEquals("FeatureCollection", json.get("type").asText());
        JsonNode features = json.get("features");
        assertEquals(2, features.size());
        JsonNode first = features.get(0);
        assertEquals("Feature", first.get("type").asText());
        // Properties keep declaration order and numeric types.
        assertEquals(MAPPER.readTree("{\"name\":\"a\",\"level\":1}"), first.get("properties"));
        assertEquals("Polygon", first.get("geometry").get("type").asText());
        // Only the exterior ring's positions are expected, as one array of number pairs; the hole
        // (1 1, 2 1, 2 2, 1 1) does not appear.
        assertEquals(MAPPER.readTree("[[0.0,0.0],[4.0,0.0],[4.0,4.0],[0.0,0.0]]"), first.get("geometry").get("coordinates"));
        // A null field still produces its key, with a JSON null value.
        assertEquals(MAPPER.readTree("{\"name\":\"b\",\"level\":null}"), features.get(1).get("properties"));
    }

    @Test
    void pointGivesBarePositionAndOtherTypesGiveEmptyCoordinates() throws Exception {
        JsonNode point = geoJson(List.of(new Station("POINT (1 2)")), Station.class).get("features").get(0);
        // A Point yields one bare [x, y] pair rather than a nested array.
        assertEquals(MAPPER.readTree("[1.0,2.0]"), point.get("geometry").get("coordinates"));

        JsonNode blob = geoJson(List.of(new Blob("0101000000")), Blob.class).get("features").get(0);
        // For this WKB input the coordinates come out as an empty string.
        assertEquals("", blob.get("geometry").get("coordinates").asText());
    }

    @Test
    void emptyDataAndMultiGeometries() throws Exception {
        // An empty list still produces a complete FeatureCollection with an empty features array.
        assertEquals(MAPPER.readTree("{\"type\":\"FeatureCollection\",\"features\":[]}"),
                geoJson(Collections.emptyList(), Zone.class));
        // A null list is treated like an empty one.
        assertEquals(0, geoJson(null, Zone.class).get("features").size());

        // The JTS ParseException surfaces to the caller unwrapped.
        assertThrows(ParseException.class,
                () -> Convert.GeoJson(List.of(new Area("MULTIPOINT ((1 2), (3 4))")), Area.class));
    }
}
