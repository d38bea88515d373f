package com.dangdang.buy2.shop.model.product;

/**
 * 数据加载 数据类型
 */
public class ActivitiesFloorType {
    /** 普通数据类型 */
    public static final int NORMAL_TYPE = 0;
    /** 没有更多数据类型 */
    public static final int NO_MORE_TYPE = 1;
    /** 头数据类型 */
    public static final int HEADER_TYPE = 2;
}
