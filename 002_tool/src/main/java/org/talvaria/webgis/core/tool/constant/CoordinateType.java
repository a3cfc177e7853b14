package org.talvaria.webgis.core.tool.constant;

/**
 * WKT 字符串
 * WKB 二进制流
 * GIS 专属数据对象
 */
public enum CoordinateType {
    /**
     * Convert only parses WKT; WKB and GIS fields produce an empty string as coordinates.
     */
    WKT(0, "WKT"),
    WKB(1, "WKB"),
    GIS(2, "GIS");

    private CoordinateType(Integer code, String msg) {
    }
}
