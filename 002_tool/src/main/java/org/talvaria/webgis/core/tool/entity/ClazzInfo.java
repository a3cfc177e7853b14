/*
 * Reflection summary of a mapped class: its property fields, the one shape field, and that field's
 * geometry name and encoding.
 */
package org.talvaria.webgis.core.tool.entity;

import java.lang.reflect.Field;
import java.util.List;

import lombok.Data;

import org.talvaria.webgis.core.tool.constant.CoordinateType;

@Data
public class ClazzInfo {
    private List<Field> properties;

    private Field shape;
    private String geometry;
    private CoordinateType coordinate;
}
