/*
 * Builds, once at class load, a table that turns each CoordType constant into a fixed small
 * number, so code can branch on coordinate type by that number rather than by enum ordinal.
 */
package com.amap.api.maps2d;

import com.amap.api.maps.CoordinateConverter;

public class CoordinateConverterCoordTypeSwitchMap {
    // Maps each CoordType ordinal to its case number in the coordinate conversion switch
    static final int[] coordTypeSwitchMap = new int[CoordinateConverter.CoordType.values().length];

    static {
        // Each entry has its own try, so a constant missing from the loaded CoordType enum skips
        // only that entry; its slot stays 0 and the rest are still filled.
        try {
            coordTypeSwitchMap[CoordinateConverter.CoordType.BAIDU.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            coordTypeSwitchMap[CoordinateConverter.CoordType.MAPBAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            coordTypeSwitchMap[CoordinateConverter.CoordType.MAPABC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            coordTypeSwitchMap[CoordinateConverter.CoordType.SOSOMAP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            coordTypeSwitchMap[CoordinateConverter.CoordType.ALIYUN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            coordTypeSwitchMap[CoordinateConverter.CoordType.GOOGLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            // Slots never assigned read 0, outside the range 1 to 7.
            coordTypeSwitchMap[CoordinateConverter.CoordType.GPS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
