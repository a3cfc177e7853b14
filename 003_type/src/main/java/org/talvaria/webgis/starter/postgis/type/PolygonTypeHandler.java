package org.talvaria.webgis.starter.postgis.type;

import org.apache.ibatis.type.MappedTypes;
import org.postgis.Polygon;

/**
 * @description: mybatis,postgis扩展例子 Polygon类型处理器
 */
@MappedTypes({Polygon.class})
public class PolygonTypeHandler extends AbstractGeometryTypeHandler<Polygon>{
}
