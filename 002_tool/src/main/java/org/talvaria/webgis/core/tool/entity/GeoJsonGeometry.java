/*
 * GeoJSON geometry whose coordinates are untyped, so any nesting depth serializes.
 */
package org.talvaria.webgis.core.tool.entity;

import lombok.Data;

@Data
public class GeoJsonGeometry {
    private String type;
    private Object coordinates;
}
