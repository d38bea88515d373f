/*
 * Holds the product page's fixed palette as packed ARGB ints, parsed once from hex strings when
 * the class loads. Six-digit strings give fully opaque colours; for example, "#222222" becomes
 * 0xFF222222. Similar names hold different values (colorBlackText is #222222, colorTextBlack is
 * #353535), so choose by value.
 */
package com.dangdang.buy2.magicproduct.main;

import android.graphics.Color;

public final class MagicColors {
    public static final int colorBlackText = Color.parseColor("#222222");
    public static final int colorBorderGray = Color.parseColor("#d1d1d1");
    public static final int colorDarkGray = Color.parseColor("#272727");
    public static final int colorDivider = Color.parseColor("#d8d8d8");
    public static final int colorGray = Color.parseColor("#787878");
    public static final int colorGrayLight = Color.parseColor("#a8a8a8");
    public static final int colorGrayMid = Color.parseColor("#878787");
    public static final int colorGrayMuted = Color.parseColor("#999999");
    public static final int colorPriceRed = Color.parseColor("#F22B2B");
    public static final int colorRed = Color.parseColor("#ff463c");
    public static final int colorTextBlack = Color.parseColor("#353535");
    public static final int colorTextDark = Color.parseColor("#505050");
    public static final int colorWhite = Color.parseColor("#fdfdfd");
}
