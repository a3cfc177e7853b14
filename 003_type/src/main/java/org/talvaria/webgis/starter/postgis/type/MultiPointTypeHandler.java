package org.talvaria.webgis.starter.postgis.type;

import org.apache.ibatis.type.MappedTypes;
import org.postgis.MultiPoint;

/**
 * @description: mybatis,postgis扩展例子 MultiPoint类型处理器
 */
@MappedTypes({MultiPoint.class})
public class MultiPointTypeHandler extends AbstractGeometryTypeHandler<MultiPoint>{
}
