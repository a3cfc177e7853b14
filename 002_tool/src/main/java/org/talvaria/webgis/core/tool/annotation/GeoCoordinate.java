/*
 * Runtime-retained field annotation marking the field that holds a feature's shape, with its
 * geometry type name and encoding, WKT by default.
 */
package org.talvaria.webgis.core.tool.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.talvaria.webgis.core.tool.constant.CoordinateType;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface GeoCoordinate {
    CoordinateType coordinate() default CoordinateType.WKT;

    String geometry();
}
