/*
 * Tests the wind helpers in this module. GridUtil.getKey pads each argument to nine digits.
 * getWindDirSpeed turns per-cell speed and direction records into two grids with headers, U first
 * and V second.
 */
package org.talvaria.webgis.starter.weather.wind;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.talvaria.webgis.starter.weather.utils.GridUtil;
import org.talvaria.webgis.starter.weather.wind.entity.Header;
import org.talvaria.webgis.starter.weather.wind.entity.SpeedDirectionData;
import org.talvaria.webgis.starter.weather.wind.entity.SpeedDirectionResult;

class WindSpeedDirectionTest {

    @Test
    void gridKeyPutsColumnFirst() {
        assertEquals("000000012000000003", GridUtil.getKey(12, 3));
    }

    @Test
    void recordsBecomeUAndVGrids() {
        // Rows 0 and 1 at lat 30 and 32, columns 0 to 2 at lon 100, 105 and 110.
        double[][] dirs = {{270, 90, 0}, {90, 0, 180}};
        List<SpeedDirectionData> data = new ArrayList<>();
        for (int row = 0; row < 2; row++) {
            // Columns are added in descending order, so the expected ascending output shows that
            // the result does not depend on input order.
            for (int col = 2; col >= 0; col--) {
                data.add(new SpeedDirectionData().setGrow(row).setGcol(col)
                        .setLon(100.0 + 5 * col).setLat(30.0 + 2 * row)
                        .setSpeed(row * 3.0 + col + 1).setDir(dirs[row][col]));
            }
        }

        // The expected arrays equal speed times the sine (U) and cosine (V) of the direction in
        // degrees; for example, row 1, column 2 has speed 6 at 180, giving U 0 and V -6.
        SpeedDirectionResult[] result = WindSpeedDirection.getWindDirSpeed(data);

        // Row 1 first, then row 0; columns from the lowest.
        assertArrayEquals(new Double[]{4.0, 0.0, 0.0, -1.0, 2.0, 0.0}, result[0].getData());
        assertArrayEquals(new Double[]{0.0, 5.0, -6.0, 0.0, 0.0, 3.0}, result[1].getData());
        // Both headers describe the same grid: 3 columns by 2 rows, starting at the lowest
        // longitude and the highest latitude, with steps of 5 and 2.
        for (int i = 0; i < 2; i++) {
            Header header = result[i].getHeader();
            assertEquals(3, header.getNx());
            assertEquals(2, header.getNy());
            assertEquals(100.0, header.getLo1());
            assertEquals(32.0, header.getLa1());
            assertEquals(5.0, header.getDx());
            assertEquals(2.0, header.getDy());
            assertEquals(2, header.getParameterCategory());
            // The category is fixed at 2, and the parameter number is 2 for U and 3 for V.
            assertEquals(2 + i, header.getParameterNumber());
        }
    }
}
