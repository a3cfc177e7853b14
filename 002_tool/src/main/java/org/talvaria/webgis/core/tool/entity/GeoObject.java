/*
 * Base type whose subclasses report their geometry type name through GetGeoType.
 */
package org.talvaria.webgis.core.tool.entity;

public abstract class GeoObject {
    public abstract String GetGeoType();
}
