/*
 * Holds three strings for a title row, all null until assigned; unlike its neighbours, it is not
 * Serializable.
 */
package com.dangdang.discovery.biz.home.model2;

public class TitleInfo {
    //左侧提示
    public String leftToast;
    //链接
    public String toastUrl;
    //图标
    public String iconMark;

}
