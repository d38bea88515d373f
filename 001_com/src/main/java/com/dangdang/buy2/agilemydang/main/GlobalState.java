package com.dangdang.buy2.agilemydang.main;

/**
 * 全局状态数据
 */
public final class GlobalState {

    /**
     * 数据是否污染
     */
    public static boolean dirty;

    /**
     * 当前专题URL
     */
    public static String currentUrl = "";

    /**
     * 当前专题标签
     */
    public static String currentTag = "";

}
