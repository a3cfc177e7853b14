/*
 * Row, column and level triple, boxed so each may be null.
 */
package org.talvaria.webgis.core.tool.grid;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class Rcl {
    private Integer row;
    private Integer col;
    private Integer level;
}
