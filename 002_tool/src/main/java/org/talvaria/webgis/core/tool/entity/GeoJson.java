/*
 * GeoJSON FeatureCollection root; its features start as an empty list that can be appended to.
 */
package org.talvaria.webgis.core.tool.entity;

import java.util.LinkedList;
import java.util.List;

import lombok.Data;

@Data
public class GeoJson {
    private String type = "FeatureCollection";
    private List<GeoJsonFeature> features = new LinkedList<>();
}
