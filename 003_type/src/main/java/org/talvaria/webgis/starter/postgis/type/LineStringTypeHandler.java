package org.talvaria.webgis.starter.postgis.type;

import org.apache.ibatis.type.MappedTypes;
import org.postgis.LineString;

/**
 * @description: mybatis,postgis扩展例子 LineString类型处理器
 */
@MappedTypes({LineString.class})
public class LineStringTypeHandler extends AbstractGeometryTypeHandler<LineString>{
}
