/*
 * One navigation entry: a name, a type and whether to draw the selected underline.
 */
package com.dangdang.discovery.biz.booklist.model;

/**
 * 导航数据
 *
 */
public class SquareNavigation {
    public String name;
    public String type;
    public boolean isShowUnderline;// 是否显示选中下滑线
}
