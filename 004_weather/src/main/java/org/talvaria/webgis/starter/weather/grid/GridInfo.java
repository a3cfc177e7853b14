/*
 * Holds the bounds, distinct row and column counts, largest row and column and sample total
 * gathered from a wind sample list.
 */
package org.talvaria.webgis.starter.weather.grid;

import lombok.Data;

@Data
public class GridInfo {
    /**
     * Bounds start inverted, so the first sample's longitude and latitude replace each one in
     * compareBbox.
     */
    private Double minX = 180d;
    private Double minY = 90d;
    private Double maxX = -180d;
    private Double maxY = -90d;
    private Integer vCount = 0;
    private Integer hCount = 0;

    private Integer maxRow = 0;
    private Integer maxCol = 0;

    private Integer total = 0;
}
