/*
 * Grid description shared by both components: node counts, origin longitude and latitude, spacing,
 * and the category and number codes.
 */
package org.talvaria.webgis.starter.weather.wind.entity;

import lombok.Data;

@Data
public class Header {
    private Integer nx;
    private Integer ny;
    private double lo1;
    private double la1;
    private double dx;
    private double dy;
    private Integer parameterCategory;
    private Integer parameterNumber;
}
