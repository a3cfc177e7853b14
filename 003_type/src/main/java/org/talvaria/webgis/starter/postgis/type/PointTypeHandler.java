package org.talvaria.webgis.starter.postgis.type;

import org.apache.ibatis.type.MappedTypes;
import org.postgis.Point;

/**
 * @description: mybatis,postgis扩展例子 Point类型处理器
 */
@MappedTypes({Point.class})
public class PointTypeHandler extends AbstractGeometryTypeHandler<Point>{
}
