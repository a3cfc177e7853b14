/*
 * One wind sample: lon/lat position, grid row and column, speed, and direction in degrees. With
 * chained accessors, each setter returns the object.
 */
package org.talvaria.webgis.starter.weather.wind.entity;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class SpeedDirectionData implements Serializable {
    private static final long serialVersionUID = 1L;
    private Double lon;
    private Double lat;
    private Integer grow;
    private Integer gcol;
    private Double speed;
    private Double dir;
}
