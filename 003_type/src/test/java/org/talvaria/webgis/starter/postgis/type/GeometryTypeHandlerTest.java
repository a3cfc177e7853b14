/*
 * Round-trips org.postgis geometries through a real PostGIS table by way of MyBatis and the type
 * handlers in this package. A fresh MyBatis configuration is built from the connection settings,
 * the package's handlers are registered, and the mapper is added. One row with all four geometries
 * and one row with only an id are written. The first row is read back both as objects and as
 * server-side text with its SRID, and the second row checks that null columns come back as null.
 */
package org.talvaria.webgis.starter.postgis.type;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Map;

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
import org.junit.jupiter.api.Test;
import org.postgis.LineString;
import org.postgis.MultiPoint;
import org.postgis.Point;
import org.postgis.Polygon;

/**
 * Runs against the PostGIS that .ci/postgis.sh starts; webgis.db.url, webgis.db.user and
 * webgis.db.password (or WEBGIS_DB_URL, WEBGIS_DB_USER, WEBGIS_DB_PASSWORD) point elsewhere.
 */
class GeometryTypeHandlerTest {

    @Data
    public static class Shapes {
        private Integer id;
        private Point point;
        private LineString line;
        private Polygon polygon;
        private MultiPoint multiPoint;
    }

    public interface ShapeMapper {
        /**
         * A temporary table belongs to this connection alone and disappears when it closes, so
         * repeated runs need no cleanup; it must be created before insert.
         */
        @Update("CREATE TEMP TABLE shapes (id int, point geometry, line geometry, polygon geometry, multi_point geometry)")
        void createTable();

        @Insert("INSERT INTO shapes VALUES (#{id}, #{point}, #{line}, #{polygon}, #{multiPoint})")
        void insert(Shapes shapes);

        /**
         * The alias matches the property name, so MyBatis's automatic mapping fills multiPoint
         * from the multi_point column.
         */
        @Select("SELECT id, point, line, polygon, multi_point AS multiPoint FROM shapes WHERE id = #{id}")
        Shapes select(int id);

        /**
         * Reading through ST_AsText and ST_SRID shows what the server actually stored,
         * independently of the read handler.
         */
        @Select("SELECT ST_AsText(point) AS point, ST_AsText(line) AS line, ST_AsText(polygon) AS polygon,"
                + " ST_AsText(multi_point) AS multi_point, ST_SRID(polygon) AS srid FROM shapes WHERE id = #{id}")
        Map<String, Object> asText(int id);
    }

    /**
     * A system property wins; otherwise the environment variable is used, named by upper-casing
     * and turning dots into underscores (webgis.db.url becomes WEBGIS_DB_URL); otherwise the
     * fallback.
     */
    private static String setting(String name, String fallback) {
        String env = System.getenv(name.toUpperCase().replace('.', '_'));
        return System.getProperty(name, env == null ? fallback : env);
    }

    @Test
    void geometriesRoundTripThroughPostgis() throws Exception {
        UnpooledDataSource dataSource = new UnpooledDataSource("org.postgresql.Driver",
                setting("webgis.db.url", "jdbc:postgresql://localhost:5432/webgis"),
                setting("webgis.db.user", "webgis"), setting("webgis.db.password", "webgis"));
        Configuration configuration = new Configuration(new Environment("test", new JdbcTransactionFactory(), dataSource));
        // Registers the handlers found in this package, so the org.postgis fields of Shapes are
        // converted by them.
        configuration.getTypeHandlerRegistry().register("org.talvaria.webgis.starter.postgis.type");
        configuration.addMapper(ShapeMapper.class);

        Shapes written = new Shapes();
        written.setId(1);
        // The SRID=4326 prefix travels with each geometry and is later checked through ST_SRID.
        written.setPoint(new Point("SRID=4326;POINT(1 2)"));
        written.setLine(new LineString("SRID=4326;LINESTRING(0 0,1 1,2 0)"));
        written.setPolygon(new Polygon("SRID=4326;POLYGON((0 0,4 0,4 4,0 4,0 0))"));
        written.setMultiPoint(new MultiPoint("SRID=4326;MULTIPOINT((1 2),(3 4))"));
        // Only the id is set, so every geometry parameter is null on insert and every geometry
        // column is null on read.
        Shapes empty = new Shapes();
        empty.setId(2);

        // openSession() is not auto-commit and nothing is committed; the temporary table lives
        // only as long as this session's connection.
        try (SqlSession session = new SqlSessionFactoryBuilder().build(configuration).openSession()) {
            ShapeMapper mapper = session.getMapper(ShapeMapper.class);
            mapper.createTable();
            mapper.insert(written);
            mapper.insert(empty);

            assertEquals(written, mapper.select(1));
            // ST_AsText drops the SRID prefix, which is why the SRID is compared separately as the
            // integer 4326.
            assertEquals(Map.of("point", "POINT(1 2)", "line", "LINESTRING(0 0,1 1,2 0)",
                    "polygon", "POLYGON((0 0,4 0,4 4,0 4,0 0))", "multi_point", "MULTIPOINT((1 2),(3 4))",
                    "srid", 4326), mapper.asText(1));
            Shapes nulls = mapper.select(2);
            assertNull(nulls.getPoint());
            assertNull(nulls.getMultiPoint());
        }
    }
}
