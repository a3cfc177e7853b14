/*
 * Runtime-retained field marker: each annotated field is copied by name into a GeoJSON feature's
 * properties.
 */
package org.talvaria.webgis.core.tool.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface GeoProperty {
}
