/*
 * Wraps one wkt string, with Lombok generating getter, setter, equals, hashCode and toString.
 */
package org.talvaria.webgis.core.basic.object;

import lombok.Data;

@Data
public class WktObject {
    private String wkt;
}
