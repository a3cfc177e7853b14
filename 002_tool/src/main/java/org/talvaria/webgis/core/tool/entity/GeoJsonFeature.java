/*
 * One GeoJSON Feature: a free-form properties map plus one geometry, both null until set.
 */
package org.talvaria.webgis.core.tool.entity;

import java.util.Map;

import lombok.Data;

@Data
public class GeoJsonFeature {
    private String type = "Feature";
    private Map<String, Object> properties;
    private GeoJsonGeometry geometry;
}
