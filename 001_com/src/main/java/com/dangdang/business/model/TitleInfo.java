/*
 * Plain holder for a ranking title's arrow text, help link and iconMark value.
 */
package com.dangdang.business.model;

public class TitleInfo {
    /**
     * 排行榜标题左侧箭头文字
     */
    public String leftToast;
    /**
     * 排行榜标题左侧问号跳转链接
     */
    public String toastUrl;
    public String iconMark;
}
