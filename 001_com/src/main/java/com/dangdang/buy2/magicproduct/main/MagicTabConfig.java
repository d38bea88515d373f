/*
 * Static tab settings shared across the process. tabNames holds four fixed labels, and the other
 * fields are non-final, so any caller can change them at run time.
 */
package com.dangdang.buy2.magicproduct.main;

public final class MagicTabConfig {
    public static int defaultTabIndex = 2;
    public static int maxVisibleTabs = 10;
    public static final String[] tabNames = {"商品", "详情", "评论", "相关"};
    public static int tabSpacing = 4;
}
