package org.talvaria.webgis.starter.postgis.type;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;
import org.postgis.Geometry;
import org.postgis.GeometryBuilder;
import org.postgis.PGgeometry;

/**
 * Writes an org.postgis geometry, with its SRID, into a PostGIS geometry parameter, and reads a
 * geometry column (hex EWKB, as the server sends it) back into that type.
 */
public abstract class AbstractGeometryTypeHandler<T extends Geometry> extends BaseTypeHandler<T> {

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, T parameter, JdbcType jdbcType) throws SQLException {
        ps.setObject(i, new PGgeometry(parameter));
    }

    @Override
    public T getNullableResult(ResultSet rs, String columnName) throws SQLException {
        return toGeometry(rs.getString(columnName));
    }

    @Override
    public T getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        return toGeometry(rs.getString(columnIndex));
    }

    @Override
    public T getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        return toGeometry(cs.getString(columnIndex));
    }

    @SuppressWarnings("unchecked")
    private T toGeometry(String value) throws SQLException {
        return value == null ? null : (T) GeometryBuilder.geomFromString(value);
    }
}
