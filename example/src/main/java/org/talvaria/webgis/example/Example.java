/*
 * Runs three demonstrations in order and prints each result to standard output. First, annotated
 * Lake and Station objects are turned into GeoJSON. Next, a 2 by 3 grid of speed and direction
 * records is converted into wind grids and printed as JSON. Last, a point and a polygon are
 * written to a temporary PostGIS table and read back, using the same type-handler registration as
 * the handler test. The database step comes last, so the first two demonstrations print even when
 * no database is reachable.
 */
package org.talvaria.webgis.example;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;
import org.apache.ibatis.datasource.unpooled.UnpooledDataSource;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.postgis.Point;
import org.postgis.Polygon;
import org.talvaria.spring.core.tool.jackson.JsonUtil;
import org.talvaria.webgis.core.tool.annotation.GeoCoordinate;
import org.talvaria.webgis.core.tool.annotation.GeoProperty;
import org.talvaria.webgis.core.tool.io.Convert;
import org.talvaria.webgis.starter.weather.wind.WindSpeedDirection;
import org.talvaria.webgis.starter.weather.wind.entity.SpeedDirectionData;

/**
 * GeoJSON of annotated objects, wind U/V grids, and PostGIS geometries through MyBatis. The
 * database comes from webgis.db.url, webgis.db.user and webgis.db.password (or WEBGIS_DB_URL,
 * WEBGIS_DB_USER, WEBGIS_DB_PASSWORD), local defaults otherwise.
 */
public class Example {

    /**
     * name and area become GeoJSON properties, and wkt is parsed as a WKT polygon.
     */
    @AllArgsConstructor
    static class Lake {
        @GeoProperty
        private String name;
        @GeoProperty
        private Double area;
        @GeoCoordinate(geometry = "Polygon")
        private String wkt;
    }

    /**
     * A point geometry yields a bare [x, y] coordinate pair.
     */
    @AllArgsConstructor
    static class Station {
        @GeoProperty
        private String name;
        @GeoCoordinate(geometry = "Point")
        private String wkt;
    }

    /**
     * The Lombok toString lets the written and read values be printed side by side.
     */
    @Data
    public static class Site {
        private Point point;
        private Polygon polygon;
    }

    public interface SiteMapper {
        /**
         * A temporary table disappears with the connection, so the example leaves nothing behind
         * in the database.
         */
        @Update("CREATE TEMP TABLE site (point geometry, polygon geometry)")
        void createTable();

        @Insert("INSERT INTO site VALUES (#{point}, #{polygon})")
        void insert(Site site);

        @Select("SELECT point, polygon FROM site")
        List<Site> selectAll();
    }

    /**
     * A system property overrides the environment variable, whose name is the property upper-cased
     * with dots turned into underscores; the fallback applies when neither is set.
     */
    private static String setting(String name, String fallback) {
        String env = System.getenv(name.toUpperCase().replace('.', '_'));
        return System.getProperty(name, env == null ? fallback : env);
    }

    public static void main(String[] args) throws Exception {
        System.out.println("GeoJSON:");
        System.out.println(Convert.GeoJson(List.of(
                new Lake("West Lake", 6.4, "POLYGON ((120.1 30.2, 120.2 30.2, 120.2 30.3, 120.1 30.2))"),
                new Lake("Tai Lake", 2338.0, "POLYGON ((120.0 31.0, 120.5 31.0, 120.5 31.5, 120.0 31.0))")), Lake.class));
        System.out.println(Convert.GeoJson(List.of(new Station("Hangzhou", "POINT (120.16 30.29)")), Station.class));

        System.out.println("Wind U and V grids:");
        List<SpeedDirectionData> records = new ArrayList<>();
        // Longitude steps by 1 per column and latitude by 1 per row, with a constant speed of 10
        // and a direction of 0, 90 or 180 by column, so the grids vary only across columns.
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 3; col++) {
                records.add(new SpeedDirectionData().setGrow(row).setGcol(col).setLon(100.0 + col)
                        .setLat(30.0 + row).setSpeed(10.0).setDir(90.0 * col));
            }
        }
        // The helper returns an array of grid results, which Jackson serializes as one JSON array.
        System.out.println(JsonUtil.toJson(WindSpeedDirection.getWindDirSpeed(records)));

        System.out.println("PostGIS through MyBatis:");
        UnpooledDataSource dataSource = new UnpooledDataSource("org.postgresql.Driver",
                setting("webgis.db.url", "jdbc:postgresql://localhost:5432/webgis"),
                setting("webgis.db.user", "webgis"), setting("webgis.db.password", "webgis"));
        Configuration configuration = new Configuration(new Environment("example", new JdbcTransactionFactory(), dataSource));
        // Without these registered handlers, the org.postgis fields of Site would not be converted
        // by this package's handlers.
        configuration.getTypeHandlerRegistry().register("org.talvaria.webgis.starter.postgis.type");
        configuration.addMapper(SiteMapper.class);
        Site site = new Site();
        site.setPoint(new Point("SRID=4326;POINT(120.16 30.29)"));
        site.setPolygon(new Polygon("SRID=4326;POLYGON((120.1 30.2,120.2 30.2,120.2 30.3,120.1 30.2))"));
        // Printed before the insert so it can be compared with the value read back.
        System.out.println("written: " + site);
        // The session is never committed, and the temporary table lasts only as long as its
        // connection.
        try (SqlSession session = new SqlSessionFactoryBuilder().build(configuration).openSession()) {
            SiteMapper mapper = session.getMapper(SiteMapper.class);
            mapper.createTable();
            mapper.insert(site);
            // Exactly one row was inserted, so get(0) is that row.
            System.out.println("read:    " + mapper.selectAll().get(0));
        }
    }
}
