/*
 * Holds color ints that are parsed from hex strings once, when the class is first initialized, and
 * then shared as constants.
 */
package com.dangdang.buy2.magicproduct.player;

import android.graphics.Color;

public final class MagicColors {
    /**
     * Color.parseColor throws IllegalArgumentException for a malformed string, so one bad value
     * here would make initialization of the whole class fail.
     */
    public static final int colorGray168 = Color.parseColor("#a8a8a8");
    public static final int colorGray22 = Color.parseColor("#222222");
    public static final int colorGray27 = Color.parseColor("#272727");
    public static final int colorGray35 = Color.parseColor("#353535");
    public static final int colorGray50 = Color.parseColor("#505050");
    public static final int colorGray78 = Color.parseColor("#787878");
    public static final int colorGray87 = Color.parseColor("#878787");
    public static final int colorGray99 = Color.parseColor("#999999");
    public static final int colorGrayD1 = Color.parseColor("#d1d1d1");
    public static final int colorGrayD8 = Color.parseColor("#d8d8d8");
    public static final int colorNearWhite = Color.parseColor("#fdfdfd");
    public static final int colorRed = Color.parseColor("#F22B2B");
    public static final int colorRedOrange = Color.parseColor("#ff463c");
}
