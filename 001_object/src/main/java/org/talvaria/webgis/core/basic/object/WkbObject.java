/*
 * Wraps an untyped wkb value, with Lombok generating accessors, equality and toString.
 */
package org.talvaria.webgis.core.basic.object;

import lombok.Data;

@Data
public class WkbObject {
    private Object wkb;

    public String type() {
        // Returns the same label whatever wkb holds, including null.
        return "GeometryCollection";
    }
}
