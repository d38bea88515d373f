/*
 * Process-wide static state holding a keyword, an enabled flag and the selected tab index.
 */
package com.dangdang.business.feed;

/**
 * 广场临时变量
 */
public final class SquareState {
    public static String keyword = "";
    public static boolean enabled = true;
    public static int selectedIndex = 0;// tab选中的哪个
}
