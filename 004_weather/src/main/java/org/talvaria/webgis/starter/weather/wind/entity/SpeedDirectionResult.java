/*
 * Lombok generates the accessors for a header paired with an array of values.
 */
package org.talvaria.webgis.starter.weather.wind.entity;

import lombok.Data;

@Data
public class SpeedDirectionResult {
    private Header header;
    /**
     * Boxed Double elements can hold null, unlike a double array.
     */
    private Double[] data;
}
