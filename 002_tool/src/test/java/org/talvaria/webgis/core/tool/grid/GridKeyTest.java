/*
 * Checks that RclUtil.getKey zero-pads each number to six digits and joins them in argument order,
 * that the Rcl overload gives the same key as row, col, level, and that PointUtil keeps x, y and
 * z.
 */
package org.talvaria.webgis.core.tool.grid;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.locationtech.jts.geom.Point;
import org.talvaria.webgis.core.tool.jts.PointUtil;

class GridKeyTest {

    @Test
    void keysAndPoints() {
        assertEquals("000012000345", RclUtil.getKey(12, 345));
        assertEquals("000001000002000003", RclUtil.getKey(1, 2, 3));
        assertEquals(RclUtil.getKey(1, 2, 3), RclUtil.getKey(new Rcl(1, 2, 3)));

        Point point = PointUtil.CreateJtsPoint(1.5, 2.5, 3.5);
        assertEquals(1.5, point.getX());
        assertEquals(2.5, point.getY());
        assertEquals(3.5, point.getCoordinate().getZ());
    }
}
