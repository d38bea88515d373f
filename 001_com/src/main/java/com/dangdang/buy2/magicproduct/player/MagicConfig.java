/*
 * Holds the tab titles and numeric defaults; the ints are not final, so any caller can change
 * them.
 */
package com.dangdang.buy2.magicproduct.player;

public final class MagicConfig {
    public static final String[] tabTitles = {"商品", "详情", "评论", "相关"};
    public static int defaultCount = 10;
    public static int defaultSpan = 4;
    public static int defaultStep = 2;
}
