/*
 * Converts a list of gridded wind speed and direction samples into two results, one for the u
 * component and one for v, each with a header and a flat data array. getWindDirSpeed indexes the
 * samples by grid key, gathers the distinct rows and columns and widens a shared GridInfo through
 * compareBbox. It then sorts rows and columns and builds both headers from that GridInfo.
 * computeUvData walks the grid row by row and fills the arrays through getUV.
 */
package org.talvaria.webgis.starter.weather.wind;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.talvaria.webgis.starter.weather.grid.GridInfo;
import org.talvaria.webgis.starter.weather.utils.GridUtil;
import org.talvaria.webgis.starter.weather.wind.entity.Header;
import org.talvaria.webgis.starter.weather.wind.entity.SpeedDirectionData;
import org.talvaria.webgis.starter.weather.wind.entity.SpeedDirectionResult;
import org.springframework.beans.BeanUtils;

public class WindSpeedDirection {

    /**
     * 根据风向和风速计算风的速度分量uv
     *
     * @param dir   风向
     * @param speed 风速
     * @return [速度u分量(speed*sin(风向))，速度v分量(speed*cos(风向))]
     */
    private static BigDecimal[] getUV(BigDecimal dir, BigDecimal speed) {
        // Direction is in degrees. For example, dir 90 and speed 10 give u = 10.00000 and v =
        // 0.00000 after rounding.
        double radian = (Math.PI / 180) * dir.doubleValue();
        double ud = speed.doubleValue() * Math.sin(radian);
        double vd = speed.doubleValue() * Math.cos(radian);
        // The exact binary value of the double is rounded half-up to five decimals.
        BigDecimal u = new BigDecimal(ud).setScale(5, RoundingMode.HALF_UP);
        BigDecimal v = new BigDecimal(vd).setScale(5, RoundingMode.HALF_UP);
        return new BigDecimal[]{u, v};
    }

    /**
     * 将风向风速数据转换为u、v分量结果
     */
    public static SpeedDirectionResult[] getWindDirSpeed(List<SpeedDirectionData> data) {
        SpeedDirectionResult[] result = new SpeedDirectionResult[2];
        HashMap<String, SpeedDirectionData> dic = new HashMap<>();
        GridInfo info = new GridInfo();
        // Total counts every input sample. If two samples share a key, dic keeps only one, and the
        // arrays end with unfilled null slots.
        info.setTotal(data.size());
        List<Integer> rows = new ArrayList<>();
        List<Integer> cols = new ArrayList<>();
        for (SpeedDirectionData d : data) {
            String key = GridUtil.getKey(d.getGcol(), d.getGrow());
            Integer row = d.getGrow();
            Integer col = d.getGcol();
            // These lists collect distinct values in first-seen order, sorted below.
            if (!rows.contains(row)) {
                rows.add(row);
            }
            if (!cols.contains(col)) {
                cols.add(col);
            }
            dic.put(key, d);
            compareBbox(d, info);
        }
        Collections.sort(cols);
        // Rows are sorted descending and columns ascending, so rows.get(0) is the largest row and
        // the data arrays are filled in that order.
        Collections.sort(rows, Collections.reverseOrder());
        //计算数据范围
        info.setMaxRow(rows.get(0));
        info.setMaxCol(cols.get(cols.size() - 1));
        info.setVCount(rows.size());
        info.setHCount(cols.size());
        // The headers read the bounds and counts set above, so this call must come after the loop.
        List<Header> headers = computeUvHeader(info);
        SpeedDirectionResult windDirSpeedU = new SpeedDirectionResult();
        windDirSpeedU.setHeader(headers.get(0));

        SpeedDirectionResult windDirSpeedV = new SpeedDirectionResult();
        windDirSpeedV.setHeader(headers.get(1));

        // Index 0 is u and index 1 is v, matching the order computeUvData adds them.
        List<Double[]> dataUV = computeUvData(rows, cols, dic, info);
        windDirSpeedU.setData(dataUV.get(0));
        windDirSpeedV.setData(dataUV.get(1));

        result[0] = windDirSpeedU;
        result[1] = windDirSpeedV;
        return result;
    }

    private static List<Double[]> computeUvData(List<Integer> rows, List<Integer> cols, HashMap<String, SpeedDirectionData> dic, GridInfo info) {
        List<Double[]> data = new LinkedList<>();
        // Cells with no sample are skipped rather than left empty. When the grid has holes, later
        // values move forward and the array ends with nulls.
        Double[] dV = new Double[info.getTotal()];
        Double[] dU = new Double[info.getTotal()];
        int index = 0;
        for (int i = 0; i < rows.size(); i++) {
            /*获取一行数据*/
            for (int j = 0; j < cols.size(); j++) {
                // The key is built column-first, the same way it was stored in getWindDirSpeed.
                SpeedDirectionData grid = dic.get(GridUtil.getKey(cols.get(j), rows.get(i)));
                if (null != grid) {
                    BigDecimal[] res = getUV(BigDecimal.valueOf(grid.getDir()), BigDecimal.valueOf(grid.getSpeed()));
                    dV[index] = res[1].doubleValue();
                    dU[index] = res[0].doubleValue();
                    index++;
                }
            }
        }
        data.add(dU);
        data.add(dV);
        return data;
    }

    /**
     * 通过临时数据计算头文件数据
     */
    private static List<Header> computeUvHeader(GridInfo info) {
        List<Header> headers = new LinkedList<>();
        //东西风
        Header headerU = new Header();
        // Spacing is the extent over the gaps: lon 100 to 110 over 11 columns gives dx 1.
        headerU.setDx((info.getMaxX() - info.getMinX()) / (info.getHCount() - 1));
        // With a single row, the extent is 0 and the divisor is 0, so dy becomes NaN. The same
        // happens to dx with a single column.
        headerU.setDy((info.getMaxY() - info.getMinY()) / (info.getVCount() - 1));

        headerU.setLo1(info.getMinX());
        // The origin is the west edge (minX) and the north edge (maxY).
        headerU.setLa1(info.getMaxY());
        headerU.setNx(info.getHCount());
        headerU.setNy(info.getVCount());
        headerU.setParameterCategory(2);
        headerU.setParameterNumber(2);
        //南北风
        Header headerV = new Header();
        // The V header copies every U property, so it differs only in the parameter number set
        // next.
        BeanUtils.copyProperties(headerU, headerV);
        headerV.setParameterNumber(3);
        headers.add(headerU);
        headers.add(headerV);
        return headers;
    }

    private static void compareBbox(SpeedDirectionData point, GridInfo info) {
        // 最大经度
        if (info.getMaxX() < point.getLon()) {
            info.setMaxX(point.getLon());
        }
        // 最小经度
        if (info.getMinX() > point.getLon()) {
            info.setMinX(point.getLon());
        }
        // 最大纬度
        if (info.getMaxY() < point.getLat()) {
            info.setMaxY(point.getLat());
        }
        // 最小纬度
        if (info.getMinY() > point.getLat()) {
            info.setMinY(point.getLat());
        }
    }
}
